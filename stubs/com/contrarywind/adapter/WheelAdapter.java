// Stand-in for the wheel picker (com.contrarywind / com.bigkoo.pickerview), not served by the registry.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
