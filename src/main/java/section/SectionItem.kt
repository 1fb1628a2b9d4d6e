package section

/**
 * One entry of a titled section in the nearby list (HomeNearbyListFragment.sectionMap, title to
 * entries). The list only keeps the map, so an entry carries nothing yet.
 */
class SectionItem
