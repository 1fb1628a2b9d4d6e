package navigator

/** The gift panel's page dots; the same navigator as the bag panel's. */
typealias CircleNavigator = indicator.DotNavigator
