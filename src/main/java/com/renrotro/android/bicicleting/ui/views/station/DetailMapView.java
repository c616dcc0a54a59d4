/*
 * Shows one station's number, street, bike count and free count as text inside a RelativeLayout
 * that inflates its own layout. Each constructor ends in the three-argument one, which inflates
 * and binds the four text views, so the setters work as soon as the view exists. The BaseView
 * lifecycle hooks do nothing here.
 */
package com.renrotro.android.bicicleting.ui.views.station;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.ui.views.BaseView;

public class DetailMapView extends RelativeLayout implements BaseView {

    @InjectView(R.id.station_detail_map_view_tv_number) TextView mNumberTv;
    @InjectView(R.id.station_detail_map_view_tv_street) TextView mStreetTv;
    @InjectView(R.id.station_detail_map_view_tv_bikes) TextView mBikesTv;
    @InjectView(R.id.station_detail_map_view_tv_free) TextView mFreeTv;

    public DetailMapView(Context context) {
        this(context, null);
    }

    public DetailMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override public void initView() {
        // Inflating with this view as root attaches the layout here and returns this view itself,
        // so binding against it fills all four fields.
        View view = inflate(getContext(), R.layout.station_detail_map_view, this);
        ButterKnife.inject(this, view);
    }

    @Override public void setListeners() {

    }

    @Override public void onResume() {

    }

    @Override public void onPause() {

    }

    @Override public void onDestroy() {

    }

    public void setNumber(String number) { mNumberTv.setText(number);}

    public void setStreet(String street) { mStreetTv.setText(street);}

    /**
     * The count is turned into text with String.valueOf, since an int passed straight to setText
     * would be read as a string resource id; 5 shows as "5".
     */
    public void setBikes(int bikes) { mBikesTv.setText(String.valueOf(bikes));}

    public void setFree(int free) { mFreeTv.setText(String.valueOf(free)); }
}
