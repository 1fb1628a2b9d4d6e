package viewmodel

/**
 * The blacklist results (addBlackList, removeBlackList) of the profile page, which its view model
 * holds: the same class and instance as UserViewModel.
 */
typealias RelationViewModel = UserDetailViewModel
