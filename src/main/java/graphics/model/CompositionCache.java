/*
 * Single shared lookup keyed by file name; a null name returns null without touching the cache.
 */
package graphics.model;

import androidx.annotation.Nullable;

import v.n_2;

public final class CompositionCache {

  public static final CompositionCache INSTANCE = new CompositionCache();

  public final n_2<String, o6.c_2> cache = new n_2<>(20);

  @Nullable
  public o6.c_2 get(@Nullable String fileName) {
    if (fileName == null) {
      return null;
    }
    return cache.get(fileName);
  }

}
