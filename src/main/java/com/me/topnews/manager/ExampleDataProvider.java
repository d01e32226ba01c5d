package com.me.topnews.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Data provider of the channel grids. Rows get their id when first asked for, so a provider made
 * empty serves a list of any length; a moved row keeps its id, which lets the drag animation
 * follow it.
 */
public class ExampleDataProvider extends AbstractDataProvider {
    private final List<ConcreteData> mData = new ArrayList<>();
    private long mNextId = 0;

    public static final class ConcreteData extends Data {
        private final long mId;
        private final int mViewType;

        ConcreteData(long id, int viewType) {
            mId = id;
            mViewType = viewType;
        }

        @Override
        public long getId() {
            return mId;
        }

        @Override
        public int getViewType() {
            return mViewType;
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Data getItem(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("index = " + index);
        }
        while (mData.size() <= index) {
            mData.add(new ConcreteData(mNextId++, 0));
        }
        return mData.get(index);
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        getItem(Math.max(fromPosition, toPosition));
        ConcreteData item = mData.remove(fromPosition);
        mData.add(toPosition, item);
    }
}
