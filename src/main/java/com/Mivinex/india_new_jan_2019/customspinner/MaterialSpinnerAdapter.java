package com.Mivinex.india_new_jan_2019.customspinner;

import android.content.Context;

import java.util.List;

/**
 * Adapter for the {@link MaterialSpinner}. Provides the data to the MaterialSpinner Views.
 *
 * @param <T> the type of items in {@link MaterialSpinner}
 */
public class MaterialSpinnerAdapter<T> extends MaterialSpinnerBaseAdapter {

  private final List<T> items;

  /**
   * @param context application context
   * @param items the items to display in the {@link MaterialSpinner}.
   */
  public MaterialSpinnerAdapter(Context context, List<T> items) {
    super(context);
    this.items = items;
  }

  @Override public int getCount() {
    int count = items.size();
    // Without a hint the selected item is left out of the rows, so one fewer shows. A single item
    // is still shown.
    return (count == 1 || isHintEnabled()) ? count : count - 1;
  }

  @Override public T getItem(int position) {
    // Without a hint, rows at or after the selected index read one ahead to skip it. For example,
    // with 3 items and item 1 selected, row 1 shows item 2.
    return isHintEnabled() ? items.get(position)
        : (position >= getSelectedIndex() && items.size() != 1 ? items.get(position + 1)
            : items.get(position));
  }


    /**
     * Uses the raw list index and ignores the skipped selection.
     */
    @Override public T get(int position) {
    return items.get(position);
  }

  @Override public List<T> getItems() {
    return items;
  }
}
