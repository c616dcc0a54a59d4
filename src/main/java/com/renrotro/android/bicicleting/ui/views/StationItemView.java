/*
 * Shows one Station as a list row: number, street name, bike and free-spot counts, a status icon
 * and a colored status strip. initView, run from the constructor, inflates the row layout and
 * caches each child view. setStation fills them from the station each time it is bound, and
 * StatusHelper maps the status to the icon and the counts plus status to the strip color.
 */
package com.renrotro.android.bicicleting.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.ui.utils.StatusHelper;

public class StationItemView extends LinearLayout implements BaseView {

    private ImageView mIconIv;
    private TextView mNumberTv;
    private TextView mStreetTv;
    private View mStatusV;
    private TextView mBikesTv;
    private TextView mFreeTv;

    public StationItemView(Context context) {
        this(context, null);
    }

    public StationItemView(Context context, AttributeSet attrs) {
       this(context, attrs, 0);
    }

    public StationItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        setListeners();
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.row_station, this);

        mStatusV = findViewById(R.id.row_station_v_status);
        mIconIv = (ImageView)findViewById(R.id.row_station_iv_image);
        mNumberTv = (TextView)findViewById(R.id.row_station_tv_number);
        mStreetTv = (TextView)findViewById(R.id.row_station_tv_street);
        mBikesTv = (TextView)findViewById(R.id.linear_bikes_bikes);
        mFreeTv = (TextView)findViewById(R.id.linear_bikes_spots);
    }

    @Override
    public void setListeners() {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onDestroy() {}

    public void setStation(Station station) {
        // Concatenating with an empty string turns the int into text; passing the int straight to
        // setText would look it up as a string resource instead.
        mNumberTv.setText("" + station.getNumber());
        mStreetTv.setText(station.getName());
        mBikesTv.setText(String.valueOf(station.getBikes()));
        mFreeTv.setText(String.valueOf(station.getFree()));

        int status = station.getStatus();

        // Zero or negative status hides the icon with GONE, freeing its space; a positive value
        // such as 2 shows the image StatusHelper returns for 2.
        if (status <= 0) {
            mIconIv.setVisibility(GONE);
        } else {
            mIconIv.setVisibility(VISIBLE);
            mIconIv.setImageResource(StatusHelper.getStatusResourceByInt(status));
        }

        // getViewColorByStatus returns a color resource id, which is resolved here to the actual
        // color value.
        mStatusV.setBackgroundColor(getContext().getResources().getColor(StatusHelper.getViewColorByStatus(station.getBikes(), station.getFree(), status)));
    }

    public void setVisibilityIcon(int newVisibility) {
        mIconIv.setVisibility(newVisibility);
    }
}
