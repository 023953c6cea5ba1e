package app.sorting;

import java.util.Comparator;

/**
 * A comparator that sorts elements by their natural or reversed natural ordering.
 *
 */
public final class OrderComparator implements Comparator {
  public final int order;

  public static final OrderComparator NATURAL_ORDER = new OrderComparator(0);

  public static final OrderComparator REVERSE_ORDER = new OrderComparator(1);

  /**
   * Creates an order comparator.
   *
   * @param order 0 for natural, any other value for reverse
   */
  public OrderComparator(int order) {
    this.order = order;
  }

  @Override
  public final int compare(Object other, Object self) {
    // Order 0 compares the first argument to the second; any other value swaps them.
    // Non-Comparable elements throw ClassCastException.
    return order == 0
      ? ((Comparable) other).compareTo((Comparable) self)
      : ((Comparable) self).compareTo((Comparable) other);
  }

  @Override
  public final Comparator reversed() {
    // Returns a shared constant, so reversing any nonzero order gives NATURAL_ORDER.
    return order == 0 ? REVERSE_ORDER : NATURAL_ORDER;
  }
}
