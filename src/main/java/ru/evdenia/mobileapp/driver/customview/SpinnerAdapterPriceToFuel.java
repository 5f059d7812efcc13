/*
 * Adapts a list of Service objects for an Android Spinner of fuel prices, drawing the closed
 * spinner and its drop-down rows from two different layouts. The closed view puts the price_fuel
 * string before the item's name. The drop-down marks the row whose service id equals that of the
 * entry at the index stored by setSelectItem. That index must stay inside the list, since
 * getDropDownView reads it for every row.
 */
package ru.evdenia.mobileapp.driver.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service;
import ru.evdenia.mobileapp.utils.ViewUtils;

public class SpinnerAdapterPriceToFuel extends ArrayAdapter<Service> {

    Context mContext;

    List<Service> mData;

    Service itemSelect;

    View viewContent;

    boolean downButtonVisible;

    /**
     * Index into mData of the chosen entry. It starts at 0, so without a call to setSelectItem the
     * first entry is the one marked in the drop-down.
     */
    int selectItem = 0;

    public SpinnerAdapterPriceToFuel(final Context context, final int textViewResourceId, List<Service> objects) {
        super(context, textViewResourceId, objects);
        this.mContext = context;
        this.mData = objects;
    }


    private class ViewHolder {

    }

    /**
     * Inflates a new row on each call instead of returning convertView. It records the item and
     * view in itemSelect and viewContent, so those fields reflect the last position drawn.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View rootView = inflater.inflate(R.layout.list_sp, null, true);
            rootView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_point_list_select_custom, null, true);
        itemSelect = getItem(position);
        Service data = getItem(position);
        final TextView itemTextView = view.findViewById(R.id.NameCardCheck);
        // Service id 999999 shows the text with a trailing "  ..." in the turquoise colour and no
        // icon. Any other id shows the ic_sort icon followed by the item name.
        if (data.getServiceId() == 999999) {
            itemTextView.setTextColor(mContext.getResources().getColor(R.color.colorBlackTurquoise));
            itemTextView.setText(mContext.getResources().getString(R.string.price_fuel) + "  ...");
            itemTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            itemTextView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_sort), null, null, null);
            itemTextView.setText(mContext.getResources().getString(R.string.price_fuel) + " " + data.getItemName());
            itemTextView.setTextColor(mContext.getResources().getColor(R.color.colorBlackGray));
        }
        viewContent = view;
        return view;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public int getItemPosition() {
        return this.selectItem;
    }

    @Override
    public Service getItem(int position) {
        return mData.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_list_point_custom, null, true);
        Service data = getItem(position);
        final TextView itemTextView = view.findViewById(R.id.NameMyCard);
        final ImageView mImage = view.findViewById(R.id.CheckImage);
        itemTextView.setText(data.getItemName());
        // Compares service ids, not objects, so every entry sharing the chosen entry's id is
        // highlighted and shows the check image.
        if (data.getServiceId() == mData.get(getItemPosition()).getServiceId()) {
            itemTextView.setTextColor(mContext.getResources().getColor(R.color.colorBlackGray));
            ViewUtils.showViews(mImage);
        }
        // Rows whose service id is 999998 are still returned, but hidden through ViewUtils.
        if (data.getServiceId() == 999998) {
            ViewUtils.hideViews(view);
        }
        // Whatever item sits at index 1, its row is swapped for an empty TextView with zero height
        // and GONE visibility, so it takes no space in the list.
        if (position == 1) {
            TextView emptyView = new TextView(getContext());
            view = emptyView;
            emptyView.setVisibility(View.GONE);
            emptyView.setHeight(0);
        }
        return view;
    }
}
