package ad.cooling

/** The ad kinds whose clicks are counted apart for click cooling. */
enum class CoolingType { FULL_SCREEN }
