package adconfig

/** The banner sizes `banner_ad_size` may name. */
enum class BannerAdSizeType { BANNER, LARGE_BANNER, MEDIUM_RECTANGLE, ANCHORED_ADAPTIVE_BANNER }
