package com.torrelia.im.module.business.cityselect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrelia.im.R;
import com.torrelia.im.module.business.cityselect.model.LocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The city list: each row shows its city, under its letter where a new letter starts.
 */
public class CityListAdapter extends BaseAdapter {
    private final Context context;
    private List<LocationModel> cities;

    public CityListAdapter(Context context, ArrayList<LocationModel> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setData(List<LocationModel> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    /**
     * @return the first row filed under the letter, or -1 if none is
     */
    public int getPositionForLetter(char letter) {
        for (int i = 0; i < cities.size(); i++) {
            String sortLetters = cities.get(i).getSortLetters();
            if (!TextUtils.isEmpty(sortLetters) && sortLetters.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_list, parent, false);
        }
        LocationModel model = cities.get(position);
        TextView letterView = convertView.findViewById(R.id.tv_city_letter);
        String letter = model.getSortLetters();
        boolean firstOfLetter = position == 0
                || !TextUtils.equals(letter, cities.get(position - 1).getSortLetters());
        letterView.setVisibility(firstOfLetter && !TextUtils.isEmpty(letter) ? View.VISIBLE : View.GONE);
        letterView.setText(letter);
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(model.getCityName());
        return convertView;
    }
}
