package viewmodel

/**
 * The profile page's view model under the name UserDetailActivity uses; one class, so the page
 * and its UserDetailFragment (activityViewModels) share one instance.
 */
typealias UserViewModel = UserDetailViewModel
