package com.renrotro.android.bicicleting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.utils.StatusHelper;

import java.util.List;

public class NearbyAdapter extends ArrayAdapter<Station> {

    private LayoutInflater mInflater;
    private List<Station> mStations;

    public NearbyAdapter(final Context c, final List<Station> stations) {
        // The same list is passed to the superclass, while the count and items below read
        // mStations directly.
        super(c, R.layout.item_grid_nearby,R.id.item_grid_tv_number, stations);

        this.mInflater = LayoutInflater.from(c);
        this.mStations = stations;


    }

    @Override
    public int getCount() {
        return mStations.size();
    }

    @Override
    public Station getItem(final int position) {
        return mStations.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {


        // A ViewHolder keeps references to children views to avoid
        // unnecessary calls to findViewById() on each row.
        ViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is
        // no need to re-inflate it. We only inflate a new View when the
        // supplied convertView is null.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_grid_nearby, null);
            // Creates a ViewHolder and store a reference to the child
            // view we want to bind data to.
            holder = new ViewHolder();
            holder.tvNumber = (TextView) convertView.findViewById(R.id.item_grid_tv_number);

            convertView.setTag(holder);
        }


        // Get the current station.
        Station station = mStations.get(position);

        // Bind the data efficiently with the holder.
        holder = (ViewHolder) convertView.getTag();

        // Formatted with the default locale, so the digits follow the device language.
        holder.tvNumber.setText(String.format("%d", station.getNumber()));

        // The marker is picked from the bike and free-slot counts and shown above the number.
        holder.tvNumber.setCompoundDrawablesWithIntrinsicBounds(0, StatusHelper.getMarker(station.getBikes(), station.getFree()), 0, 0);



        return convertView;
    }



    static class ViewHolder {

        TextView tvNumber;

    }
}
