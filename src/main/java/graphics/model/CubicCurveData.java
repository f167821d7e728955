/*
 * Holds one cubic segment as two control points and an end vertex, each a mutable PointF.
 */
package graphics.model;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import androidx.annotation.NonNull;

/** Represents a single bezier curve. */
public final class CubicCurveData {

  public final PointF controlPoint1;

  public final PointF controlPoint2;

  public final PointF vertex;

  /**
   * Each point starts at the origin, and each one is a separate instance, so callers can fill the
   * points in place.
   */
  public CubicCurveData() {
    controlPoint1 = new PointF();
    controlPoint2 = new PointF();
    vertex = new PointF();
  }

  @SuppressLint("DefaultLocale")
  @Override
  @NonNull
  public String toString() {
    // The vertex is printed first, then both control points, each to two decimals, for example
    // "v=1.00,2.00 cp1=0.50,0.50 cp2=0.75,1.50".
    return String.format(
        "v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
        vertex.x, vertex.y, controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
  }

  /**
   * The given PointF references are stored as they are, so later changes to those objects show
   * through this curve.
   */
  public CubicCurveData(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    this.vertex = vertex;
  }

}
