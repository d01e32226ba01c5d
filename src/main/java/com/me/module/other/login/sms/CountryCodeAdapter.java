/*
 * Shows CountryCodes.CountryInfo rows in a RecyclerView, each with its name and dialling code, and
 * puts a check mark on the row whose code equals the one passed to setLastCode. The owning screen
 * supplies the click listener at construction and replaces the whole list through setNewDate. A
 * tapped row is reported as its CountryInfo through OnItemClickListener. destroy drops the
 * listener and context, so any later click reports nothing.
 */
package com.me.module.other.login.sms;

import com.daldavex.norvano.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CountryCodeAdapter  extends RecyclerView.Adapter {

    public Context mContext;
    /**
     * Null until setNewDate runs, so setNewDate must be called before the RecyclerView first asks
     * for the item count.
     */
    List<CountryCodes.CountryInfo> mData;
    private CountryCodeAdapter.OnItemClickListener mOnItemClickListener;
    public String mSearchId = "";
    /**
     * Compared with equals against each row's code; when it is null, no row matches and no check
     * mark shows.
     */
    public String mLastCode;


    public CountryCodeAdapter(Context context, CountryCodeAdapter.OnItemClickListener listener) {
        mContext = context;
        mOnItemClickListener = listener;

    }

    /**
     * Click handlers bound earlier check the listener for null at click time, so after this they
     * skip the callback.
     */
    public void destroy() {
        mOnItemClickListener = null;
        mContext = null;
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CountryViewHolder) {
            CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
            countryViewHolder.nameView.setText(mData.get(position).getName());

           CountryCodes.CountryInfo country = mData.get(position);
            countryViewHolder.codeView.setText(mData.get(position).getCode());
            // Every bind sets the icon both ways because holders are recycled; a holder that
            // showed the mark for "+65" would otherwise keep it when rebound to another country.
            if (mData.get(position).getCode().equals(mLastCode)) {
                countryViewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                countryViewHolder.checkIcon.setVisibility(View.INVISIBLE);
            }
            // Keeping the row's CountryInfo as the view tag lets the click handler report the item
            // currently bound to this recycled view, not the one from its first bind.
            countryViewHolder.itemView.setTag(country);
            countryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((CountryCodes.CountryInfo) v.getTag());
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_country_item, parent,false);
        return new CountryCodeAdapter.CountryViewHolder(view);
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their check state until
     * they are rebound.
     */
    public void setLastCode(String code) {
        mLastCode = code;
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView codeView;
        ImageView checkIcon;

        public CountryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_view);
            codeView = itemView.findViewById(R.id.code_view);
            checkIcon = itemView.findViewById(R.id.check_view);
            checkIcon.setVisibility(View.INVISIBLE);
        }
    }



    public interface OnItemClickListener {
        void onItemClick(CountryCodes.CountryInfo country);
    }


    /**
     * Stores the given list itself and redraws every row; the second argument is kept in
     * mSearchId.
     */
    public void setNewDate(List<CountryCodes.CountryInfo > EmotionList, String select_id) {
        this.mSearchId = select_id;
        mData = EmotionList;
        notifyDataSetChanged();
    }
}
