package app.util

/**
 * The data loader a UserTaskUnitView is given.
 */
class FeaturedCommunityBinding
