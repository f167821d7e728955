package graphics.model;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class Pair2<T> {

  /**
   * The first element in this pair.
   */
  @Nullable
  public T first;
  /**
   * The second element in this pair.
   */
  @Nullable
  public T second;

  /**
   * The equals method performs a deep comparison based on invoking Object.equals on the underlying
   * objects.
   */
  @Override
  public boolean equals(Object object) {
    if (!(object instanceof s3.d_2)) {
      return false;
    }
    s3.d_2 p = (s3.d_2) object;
    return objectsEqual(p.a, first) && objectsEqual(p.b, second);
  }

  private static boolean objectsEqual(Object a, Object b) {
    return Objects.equals(a, b);
  }

  @Override
  public int hashCode() {
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
  }

  @Override
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }
}
