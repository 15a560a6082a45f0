/*
 * Immutable value holding three colour channels and compared by value: equals accepts any RgbValue
 * with the same three channels, and hashCode mixes them in a fixed order.
 */
package com.cyvonor.qigyou.ui.recycler;

// Written in the form AutoValue generates for RgbValue.
final class AutoValue_RgbValue extends RgbValue {

  private final int blue;

  private final int green;

  private final int red;

  AutoValue_RgbValue(
      int blue,
      int green,
      int red) {
    this.blue = blue;
    this.green = green;
    this.red = red;
  }

  @Override
  public int blue() {
    return blue;
  }

  @Override
  public int green() {
    return green;
  }

  @Override
  public int red() {
    return red;
  }

  @Override
  public String toString() {
    return "RgbValue{"
        + "blue=" + blue + ", "
        + "green=" + green + ", "
        + "red=" + red
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RgbValue) {
      RgbValue that = (RgbValue) o;
      // Compares through the other object's accessors, so another RgbValue subclass with equal
      // channels also counts as equal.
      return this.blue == that.blue()
          && this.green == that.green()
          && this.red == that.red();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in blue, green, then red, so the same numbers in different
    // channels usually give different hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= blue;
    h$ *= 1000003;
    h$ ^= green;
    h$ *= 1000003;
    h$ ^= red;
    return h$;
  }

}
