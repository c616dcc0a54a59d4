package com.renrotro.android.bicicleting.ui.activities;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.renrotro.android.bicicleting.R;
import com.renrotro.android.bicicleting.data.entity.mapper.StationEntityDataMapper;
import com.renrotro.android.bicicleting.data.executor.JobExecutor;
import com.renrotro.android.bicicleting.data.repository.BikeTrailDataRepository;
import com.renrotro.android.bicicleting.data.repository.StationDataRepository;
import com.renrotro.android.bicicleting.data.repository.dataSource.DataSourceFactory;
import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.executor.PostExecutionThread;
import com.renrotro.android.bicicleting.domain.executor.ThreadExecutor;
import com.renrotro.android.bicicleting.domain.interactor.DownloadStationsUseCase;
import com.renrotro.android.bicicleting.domain.interactor.DownloadStationsUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.FindEndStationUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.FindInitialStationUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.FindStationByIdUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindStationByIdUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.FindStationsByNameUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.GetAllMarkersUseCase;
import com.renrotro.android.bicicleting.domain.interactor.GetAllMarkersUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.GetBikeTrailUseCaseImpl;
import com.renrotro.android.bicicleting.domain.interactor.UpdateStationStatusUseCase;
import com.renrotro.android.bicicleting.domain.interactor.UpdateStationStatusUseCaseImpl;
import com.renrotro.android.bicicleting.domain.repository.BikeTrailRepository;
import com.renrotro.android.bicicleting.domain.repository.StationRepository;
import com.renrotro.android.bicicleting.ui.UIThread;
import com.renrotro.android.bicicleting.ui.dialog.AdDialog;
import com.renrotro.android.bicicleting.ui.dialog.BikeDialogFactory;
import com.renrotro.android.bicicleting.ui.dialog.RouteDialog;
import com.renrotro.android.bicicleting.ui.managers.MapManager;
import com.renrotro.android.bicicleting.ui.managers.TrackManager;
import com.renrotro.android.bicicleting.ui.models.BikeTrail;
import com.renrotro.android.bicicleting.ui.models.Placemark;
import com.renrotro.android.bicicleting.ui.models.StationStatus;
import com.renrotro.android.bicicleting.ui.presenters.MapPresenter;
import com.renrotro.android.bicicleting.ui.utils.Connection;
import com.renrotro.android.bicicleting.ui.utils.Constants;
import com.renrotro.android.bicicleting.ui.utils.DrawerStatus;
import com.renrotro.android.bicicleting.ui.utils.PreferenceHelper;
import com.renrotro.android.bicicleting.ui.utils.Route;
import com.renrotro.android.bicicleting.ui.views.BikeDrawerView;
import com.renrotro.android.bicicleting.ui.views.BikeToolbar;
import com.renrotro.android.bicicleting.ui.views.LockableScrollView;
import com.renrotro.android.bicicleting.ui.views.station.DetailMapView;
import com.renrotro.android.bicicleting.ui.views.station.StatusMapView;

import java.util.List;

import timber.log.Timber;

/**
 * Main activity of the AndroidApp it's responsible for show the map to the user.
 * The model of presentation on this activity is: Model View Presenter (Passive View).
 * So This class will be a View that will communicate with the MapPresenter to detect actions and it will call this interface
 * to render the information of the page.
 *
 * @see com.renrotro.android.bicicleting.ui.presenters.MapPresenter
 */
public class MainActivity extends BaseActivity implements BikeDrawerView.DrawerListener,
    GoogleMap.OnMarkerClickListener, SlidingUpPanelLayout.PanelSlideListener,
    android.animation.Animator.AnimatorListener, GoogleMap.OnMapLongClickListener,
    RouteDialog.RouteDialogListener, MapPresenter.View,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback, AdDialog.Listener {

  /**
   * Request code of the Google Play services error dialog
   */
  private static final int GOOGLE_SERVICES = 9000;

  @InjectView(R.id.adView)
  AdView avMain;

  /**
   * Request code passed to startResolutionForResult.
   */
  private static final int REQUEST_RESOLVE_ERROR = 1001;

  /**
   * Bike trail line width in pixels.
   */
  private static final int WIDTH_PATH = 10;

  /**
   * Vertical offset used to move the camera and the scroll view when the panel is anchored
   */
  private static final int Y_TRANSLATION = 200;

  /**
   * Indicate if the sliding panel is anchored
   */
  public boolean isAnchored = false;

  @InjectView(R.id.activity_main_toolbar)
  BikeToolbar tbBike;

  @InjectView(R.id.frag_map_mv)
  MapView mMapView;

  @InjectView(R.id.frag_map_slider)
  SlidingUpPanelLayout mSliderV;

  @InjectView(R.id.frag_map_scroll)
  LockableScrollView mScrollView;

  @InjectView(R.id.frag_map_cv_detail)
  DetailMapView mDetailCv;

  @InjectView(R.id.frag_map_cv_status)
  StatusMapView mStatusCv;

  // Use cases
  private DownloadStationsUseCase downloadStationsUseCase;

  private FindEndStationUseCaseImpl findEndStationUseCase;

  private FindInitialStationUseCaseImpl findInitialStationUseCase;

  private FindStationByIdUseCase findStationByIdUseCase;

  private UpdateStationStatusUseCase updateStationStatusUseCase;

  private GetAllMarkersUseCase getAllMarkersUseCase;

  private GetBikeTrailUseCaseImpl getBikeTrailUseCase;

  private FindStationsByNameUseCaseImpl findStationsByNameUseCase;

  // Map presenter to contact on app domain components
  private MapPresenter mMapPresenter;

  // Drawer Elements
  private DrawerLayout mDrawerLayout;
  private ActionBarDrawerToggle mDrawerToggle;
  private BikeDrawerView mDrawerView;
  private String[] mDrawerTitles;

  // Search Views Items
  private MenuItem searchItem;
  private MenuItem refreshItem;

  // Map view elements
  private LatLng mDialogLatLng;
  private CameraPosition cp;
  private GoogleMap mMap;
  private GoogleApiClient mGoogleApiClient;
  private Location mLastLocation;
  private BikeTrail mBikeTrail;
  private LatLng mPosition;

  // Information of the status of the activity
  private boolean isUserPetition = false;
  /**
   * Makes sure onConnected positions the camera at most once, and only if the map is already
   * ready.
   */
  private boolean isMapInitialized = false;
  private boolean mResolvingError = false; // Bool to track whether the app  is already resolving an error
  private boolean hasToUpdateCamera = false;

  /* Interstitial Ad */
  private InterstitialAd mInterstitialAd;

  /**
   * Sets the layout and initialises the views, the use cases, the presenter, the map and the location client.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    //inject views
    ButterKnife.inject(this);
    // Inicializamos el mapview
    MapsInitializer.initialize(this);

    if (savedInstanceState != null) {
      // Restores the camera from the keys written in onSaveInstanceState. Missing keys read as 0.
      cp = CameraPosition.fromLatLngZoom(new LatLng(savedInstanceState.getDouble("lat"), savedInstanceState.getDouble("lng")), savedInstanceState.getFloat("zoom"));
    }

    initActionbar();
    initDrawer();
    // The order matters. The presenter is built from these use cases, so they must exist first.
    // The presenter must exist before initMap, because onMapReady calls mMapPresenter.loadMarkers.
    // initViews runs mMapView.onCreate, which has to come before getMapAsync.
    initUseCases();
    initPresenters();
    initViews(savedInstanceState);
    setListeners();
    initMap();
    buildGoogleApiClient();

    // The interstitial is only created here. It is requested when the ad dialog's onOk fires.
    mInterstitialAd = new InterstitialAd(this);
    mInterstitialAd.setAdUnitId(getString(R.string.admob_banner_intersticial));

    TrackManager.with(this);

    // Opened from an alarm's notification: the station is selected as a search result is.
    String stationId = getIntent().getStringExtra(Constants.EXTRA_STATION_ID);
    if (stationId != null) {
      mSliderV.setEnableDragViewTouchEvents(true);
      mSliderV.setTouchEnabled(true);
      mMapPresenter.findStationById(stationId);
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Sync the toggle state after onRestoreInstanceState has occurred.
    mDrawerToggle.syncState();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Skips connecting while an error resolution is pending.
    if (!mResolvingError) {
      mGoogleApiClient.connect();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    mMapView.onResume();
    if (cp != null) {
      Timber.d("CP");
      cp = null;
    }
    int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
    if (resultCode != ConnectionResult.SUCCESS) {
      Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, GOOGLE_SERVICES);
      if (errorDialog != null) errorDialog.show();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    mMapView.onPause();
    if (mMap != null) {
      // Keeps the last camera so onSaveInstanceState can store it. If the map never became ready,
      // cp stays null and no camera is saved.
      cp = mMap.getCameraPosition();
    }
  }

  @Override
  public void onStop() {
    // Disconnects before the superclass stops, so no location callbacks arrive while the activity
    // is stopped.
    mGoogleApiClient.disconnect();
    super.onStop();
  }

  @Override
  public void onDestroy() {
    // Clears the map before its view is destroyed. The view is then nulled, so no later lifecycle
    // call may touch mMapView.
    if (mMap != null) {
      mMap.clear();
    }
    mMapView.onDestroy();
    mMapView = null;
    cp = null;
    super.onDestroy();
  }

  /**
   * Saves the map view state and the camera position
   *
   * @param outState bundle to be saved
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundle mapViewSaveState = new Bundle();
    mMapView.onSaveInstanceState(mapViewSaveState);
    outState.putBundle("mapViewSaveState", mapViewSaveState);
    if (cp != null) {
      outState.putDouble("lat", cp.target.latitude);
      outState.putDouble("lng", cp.target.longitude);
      outState.putFloat("zoom", cp.zoom);
    }
  }

  /**
   * Method responsible to generate the options menu of the map view.
   * In this case the option menu has 2 items: ACTION_SEARCH and ACTION_REFRESH
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);
    searchItem = menu.findItem(R.id.action_search);
    refreshItem = menu.findItem(R.id.action_refresh);
    actionItemsVisibility(true);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Search and refresh are hidden while the drawer is open. The drawer callbacks invalidate the
    // menu so this runs again.
    boolean drawerOpen = mDrawerLayout.isDrawerOpen(Gravity.START);
    actionItemsVisibility(!drawerOpen);
    return super.onPrepareOptionsMenu(menu);
  }

  /**
   * Method that will be call when the user selected an item of the options menu.
   *
   * @param item menu item selected by the user
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    // The drawer toggle consumes the home button. Every other item falls through to the switch.
    if (!mDrawerToggle.onOptionsItemSelected(item)) {
      switch (item.getItemId()) {
        case R.id.action_search:
          Intent i = new Intent(this, SearchActivity.class);
          // Request code 0 is handled by the first case of onActivityResult.
          startActivityForResult(i, 0);
          overridePendingTransition(R.anim.fade_in, R.anim.fade_out_partial);
          break;
        case R.id.action_refresh:
          // Without a connection only a toast is shown and the stations are not downloaded again.
          if (Connection.hasConnection(this)) {
            // Marks the reload as user-requested for the presenter.
            isUserPetition = true;
            setRefreshing(true);
            mMapPresenter.updateStations();
          } else {
            Toast.makeText(this, getString(R.string.text_main_error), Toast.LENGTH_SHORT).show();
          }
          break;
        default:
          result = super.onOptionsItemSelected(item);
          break;
      }
    }
    return result;

  }

  /**
   * Needs the menu inflated first, since both items are dereferenced.
   */
  private void actionItemsVisibility(boolean visibility) {
    refreshItem.setVisible(visibility);
    searchItem.setVisible(visibility);
  }

  /**
   * Method to initialise and configure the actionbar of the mapview.
   */
  private void initActionbar() {
    if (tbBike != null) {
      setSupportActionBar(tbBike);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setTitle("");
      getSupportActionBar().setHomeButtonEnabled(true);
    }
  }

  @Override
  protected void initViews(Bundle savedInstance) {
    mDrawerView = (BikeDrawerView) findViewById(R.id.activity_main_drawer_view);
    mDrawerView.setDrawerListener(this);

    mMapView.onCreate(getMapSavedState(savedInstance));

    // Init the Sliding panel
    mSliderV.setAnchorPoint(0.4f);
    // Dragging stays off until a station is selected, either through onMarkerClick or a search
    // result.
    mSliderV.setEnableDragViewTouchEvents(false);
    mSliderV.setTouchEnabled(false);

    avMain.loadAd(new AdRequest.Builder()
            .build());
  }

  @Override
  protected void setListeners() {
    mSliderV.setPanelSlideListener(this);
  }

  /**
   * Method that will instance the presenter of the activity and link that presenter with the view.
   * So the next part of this activity needs to implement the interface MapPresenter and override the diferents
   * methods that will be called to render the information
   */
  private void initPresenters() {
    mMapPresenter = new MapPresenter(downloadStationsUseCase, getAllMarkersUseCase, findStationByIdUseCase, updateStationStatusUseCase, findInitialStationUseCase, findEndStationUseCase, getBikeTrailUseCase, findStationsByNameUseCase);
    mMapPresenter.setView(this);
    mMapPresenter.loadBikeTrail();
  }

  /**
   * Method that will init the drawer and set a listener to configure the items of the drawer
   */
  private void initDrawer() {
    mDrawerTitles = getResources().getStringArray(R.array.drawer_array);
    mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    // set a custom shadow that overlays the main content when the drawer opens
    mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
    // enable ActionBar app icon to behave as action to toggle nav drawer
    // ActionBarDrawerToggle ties together the the proper interactions
    // between the sliding drawer and the action bar app icon
    mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
      public void onDrawerClosed(View view) {
        invalidateOptionsMenu();
      }

      public void onDrawerOpened(View drawerView) {
        invalidateOptionsMenu();
      }

      @Override
      public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
      }
    };
    mDrawerLayout.setDrawerListener(mDrawerToggle);
  }

  /**
   * Method that will instance all the use cases that the MainActivity will use with the components that needs in the constructor
   *
   * @see com.renrotro.android.bicicleting.domain.interactor.UseCase
   */
  private void initUseCases() {
    ThreadExecutor threadExecutor = JobExecutor.getInstance();
    PostExecutionThread postExecutionThread = UIThread.getInstance();
    DataSourceFactory dataSourceFactory = new DataSourceFactory(this);
    StationEntityDataMapper dataMapper = new StationEntityDataMapper();
    StationRepository stationRepository = StationDataRepository.getInstance(dataSourceFactory,dataMapper);
    BikeTrailRepository bikeTrailRepository = BikeTrailDataRepository.getInstance(this);

    // Initialize the UseCases
    downloadStationsUseCase = new DownloadStationsUseCaseImpl(stationRepository, threadExecutor, postExecutionThread);
    getAllMarkersUseCase = new GetAllMarkersUseCaseImpl(stationRepository, threadExecutor, postExecutionThread);
    findStationByIdUseCase = new FindStationByIdUseCaseImpl(stationRepository, threadExecutor, postExecutionThread);
    updateStationStatusUseCase = new UpdateStationStatusUseCaseImpl(stationRepository, threadExecutor, postExecutionThread);
    findEndStationUseCase = new FindEndStationUseCaseImpl(stationRepository, threadExecutor, postExecutionThread);
    findInitialStationUseCase = new FindInitialStationUseCaseImpl(stationRepository, threadExecutor, postExecutionThread);
    getBikeTrailUseCase = new GetBikeTrailUseCaseImpl(bikeTrailRepository, threadExecutor, postExecutionThread);
    findStationsByNameUseCase = new FindStationsByNameUseCaseImpl(stationRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Method that will request the map of the map view asynchronously
   */
  public void initMap() {
    mMapView.getMapAsync(this);
  }

  private void setMap() {
    mMap.setOnMarkerClickListener(this);
    mMap.setOnMapLongClickListener(this);
    mMap.getUiSettings().setZoomControlsEnabled(false);
    mMap.setMyLocationEnabled(true);
    mMap.setMapType(PreferenceHelper.getMapType(this));
    // The map status and the drawer's Satellite entry start from the stored type.
    boolean satellite = mMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE;
    mMapPresenter.getMapStatus().setSatellite(satellite);
    mDrawerView.findViewById(R.id.drawer_filter_tv_satellite).setSelected(satellite);
  }

  private void setMapCamera(Location location) {
    // Falls back to the stored location when no fix is available, at zoom 15.
    LatLng position = location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : PreferenceHelper.getLocation(this);
    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, Constants.ZOOM_NEAR));
  }

  /**
   * Method that will be called after ask for an update on the markers. It will erase all the markers and the polyline on the map
   *
   * @return true if the logic has been done
   */
  private boolean restartMap() {
    mMap.clear();
    mMap.setOnMarkerClickListener(this);
    mMap.setOnMapLongClickListener(this);
    return true;
  }

  /**
   * Method that returns the saved state of the map view, if any
   */
  private Bundle getMapSavedState(Bundle savedState) {
    return savedState != null ? savedState.getBundle("mapViewSaveState") : null;
  }

  /**
   * Method that will paint on the map the bike track if it is enable.
   */
  private void setBikeTrail() {
    if (mMapPresenter.getMapStatus().isBikepath() && mBikeTrail != null) {
      for (Placemark pm : mBikeTrail.getPlacemarks()) {
        List<Double> coordinates = pm.getCoordinates();
        PolylineOptions polylineOptions = new PolylineOptions().width(WIDTH_PATH).color(getResources().getColor(R.color.bike_path));
        // (i + 1) because we know that the long lat will be grouped two by two
        for (int i = 0; i < coordinates.size(); i = i + 2) {
          // Coordinates come as a flat list of longitude, latitude pairs, while LatLng takes
          // latitude first, so index i + 1 is the latitude. For example, [-3.70, 40.41, -3.69,
          // 40.42] gives the points (40.41, -3.70) and (40.42, -3.69). An odd-length list makes
          // get(i + 1) throw on the last pair.
          LatLng latLng = new LatLng(coordinates.get(i + 1), coordinates.get(i));
          polylineOptions.add(latLng);
        }
        mMap.addPolyline(polylineOptions);
      }
    }
  }

  private void setRefreshing(boolean show) {
    // Does nothing before the menu exists, when refreshItem is still null.
    if (refreshItem != null && !refreshItem.isActionViewExpanded()) {
      if (show) {
        refreshItem.setActionView(R.layout.actionbar_refresh_progress);
      } else {
        refreshItem.setActionView(null);
      }
    }
  }


  @Override
  public void onMapClick() {
    mDrawerLayout.closeDrawers();
    // Needs drawer_array to have at least two entries.
    tbBike.setTitleText(mDrawerTitles[1]);
  }


  /**
   * Method that will be called when the user selects an item on the drawer
   *
   * @param element element of the drawer clicked
   */
  @Override
  public void onDrawerClick(DrawerStatus element) {
    if (element == DrawerStatus.SATELLITE) {
      // Toggle between the satellite and the normal map type
      if (!mMapPresenter.getMapStatus().isSatellite()) {
        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        PreferenceHelper.setMapType(this, GoogleMap.MAP_TYPE_SATELLITE);

      } else {
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        PreferenceHelper.setMapType(this, GoogleMap.MAP_TYPE_NORMAL);
      }
    }
    // We will delegate the logic of the method in the presenter.
    mMapPresenter.toggleMapStatus(element);
    mDrawerLayout.closeDrawers();
  }

  @Override
  public void onAlarmsClick() {
    mDrawerLayout.closeDrawers();
    Intent i = new Intent(this,AlarmsActivity.class);
    startActivity(i);
  }

  @Override
  public void onSettingsClick() {
    mDrawerLayout.closeDrawers();
    Intent intent = new Intent(this, SettingsActivity.class);
    startActivity(intent);
  }

  @Override
  public void onHelpClick() {
    mDrawerLayout.closeDrawers();
    BikeDialogFactory.getInstance(this).generateAdDialog(this).show();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Pass any configuration change to the drawer toggls
    mDrawerToggle.onConfigurationChanged(newConfig);
  }

  /**
   * Click listener for the markers that will be in charge of call the presenter to load the station detail information of the station clicked
   *
   * @param marker Marker clicked by the user
   * @return true because we consume the click action, we don't want the map to move somewhere
   */
  @Override
  public boolean onMarkerClick(final Marker marker) {
    TrackManager.with(this).sendClickEvent("marker");
    mSliderV.setEnableDragViewTouchEvents(true);
    mSliderV.setTouchEnabled(true);
    // Centres on the tapped marker. Returning true replaces the map's default marker handling.
    mMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    // The marker title carries the station id.
    mMapPresenter.findStationById(marker.getTitle());
    return true;
  }

  /**
   * Event listener that will be execute every time the user press for a long time the screen. We will show to the user a dialog to generate the route.
   */
  @Override
  public void onMapLongClick(LatLng latLng) {
    RouteDialog routeDialog = (RouteDialog) BikeDialogFactory.getInstance(this).generateRouteDialog(this);
    routeDialog.show();
    routeDialog.animate();
    // Kept for onStartClick and onDestinyClicked. Their null check covers the case where no long
    // click has happened yet.
    mDialogLatLng = latLng;
  }

  /**
   * Method that will be call every time a panel slide is performed
   *
   * @param panel       view of the SlidingUpPanelLayout
   * @param slideOffset value between 0 and 1 indicating how much the panel was expanded or collapsed
   */
  @Override
  public void onPanelSlide(View panel, float slideOffset) {
    //Indicate the the panel should be drawn over the map otherwise, the map will be over the slide panel
    mSliderV.bringChildToFront(panel);
    // Relayout makes the new child order take effect.
    mSliderV.requestLayout();

  }

  /**
   * Method that will ve call every time the panel gets colapsed
   *
   * @param panel The collapsed panel.
   */
  @Override
  public void onPanelCollapsed(View panel) {
    // Scrolling is enabled only while the panel is fully expanded.
    mScrollView.setScrollingEnabled(false);
    if (isAnchored) {
      isAnchored = false;
      // Undoes the Y_TRANSLATION scroll made in onPanelAnchored. The isAnchored flag pairs each
      // shift with exactly one reverse, so repeated anchor or collapse events never move the
      // camera by 400 px.
      mMap.animateCamera(CameraUpdateFactory.scrollBy(0, -Y_TRANSLATION));
    }
  }

  @Override
  public void onPanelExpanded(View panel) {
    TrackManager.with(this).sendClickEvent("Expanded");
    mScrollView.setScrollingEnabled(true);
  }

  /**
   * Method that will be called every time the sliding panel exceeds the AnchorPoint
   *
   * @param panel expanded panel
   */
  @Override
  public void onPanelAnchored(View panel) {
    TrackManager.with(this).sendClickEvent("Anchored");
    mScrollView.setScrollingEnabled(false);

    if (!isAnchored) {
      isAnchored = true;
      // Moves the camera 200 px so the selected marker stays visible above the panel at its anchor
      // point.
      mMap.animateCamera(CameraUpdateFactory.scrollBy(0, Y_TRANSLATION));
    }
  }

  @Override
  public void onPanelHidden(View view) {
    //No necesitamos realizar ninguna acción que no sea bloquear el scroll
    mScrollView.setScrollingEnabled(false);
  }

  @Override
  public void onAnimationCancel(android.animation.Animator animation) {

  }

  @Override
  public void onAnimationEnd(android.animation.Animator animation) {
    mSliderV.requestLayout();
  }

  @Override
  public void onAnimationRepeat(android.animation.Animator animation) {

  }

  @Override
  public void onAnimationStart(android.animation.Animator animation) {
  }

  @OnClick(R.id.station_status_tv_home)
  public void onHomeClick() {
    mMapPresenter.toggleStatus(StationStatus.HOME);
  }

  @OnClick(R.id.station_status_tv_job)
  public void onJobClick() {
    mMapPresenter.toggleStatus(StationStatus.JOB);
  }

  @OnClick(R.id.station_status_tv_favorite)
  public void onFavoriteClick() {
    mMapPresenter.toggleStatus(StationStatus.FAVORITE);
  }

  @OnClick(R.id.station_route_map_view_tv_destiny)
  public void onDestinyClick() {
    mMapPresenter.setCurrentAsEndStation();
    mSliderV.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
  }

  @OnClick(R.id.station_route_map_view_tv_start)
  public void onSourceClick() {
    mMapPresenter.setCurrentAsInitialStation();
    mSliderV.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
  }

  @OnClick(R.id.frag_map_tv_alarm)
  public void onAlarmClick(){
    Intent intent = new Intent(this, AlarmDetailActivity.class);
    intent.putExtra("station_id",mMapPresenter.getCurrentStation().getId());
    // Request code 1 shows the alarm-created toast on RESULT_OK. A station must be selected, since
    // getCurrentStation() is dereferenced.
    startActivityForResult(intent,1);
    overridePendingTransition(R.anim.slide_up, R.anim.move_behind);
  }

  /**
   * Sets the point chosen in the route dialog as the initial point of the route
   */
  @Override
  public void onStartClick() {
    if (mDialogLatLng != null) mMapPresenter.setInitialPoint(mDialogLatLng);
  }

  @Override
  public void onDestinyClicked() {
    if (mDialogLatLng != null) mMapPresenter.setEndPoint(mDialogLatLng);
  }

  /**
   * Handles the results of the search activity, which sends back the selected station, of the alarm detail activity
   * and of a connection error's resolution.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 0:
        if (resultCode == RESULT_OK) {
          mSliderV.setEnableDragViewTouchEvents(true);
          mSliderV.setTouchEnabled(true);
          // A search result must carry the extras "latV2", "lngV2" and "station_id"; data is read
          // without a null check.
          mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(data.getExtras().getDouble("latV2"),
              data.getExtras().getDouble("lngV2"))));
          mMapPresenter.findStationById(data.getExtras().getString("station_id"));
        }
        break;
      case 1:
        if(resultCode == RESULT_OK){
          Toast.makeText(this,getString(R.string.alarms_created),Toast.LENGTH_SHORT).show();
        }
        break;
      case REQUEST_RESOLVE_ERROR:
        // The resolution is over, so onStart may connect again; once resolved, connect now.
        mResolvingError = false;
        if (resultCode == RESULT_OK) mGoogleApiClient.connect();
        break;
      default:
        break;
    }
  }


  /**
   * Implemented method of the interface to render all the station information detail of the view.
   * This method will be called from the MapPresenter
   *
   * @param station station to paint the information
   */
  @Override
  public void renderStation(Station station) {
    // Appending "" turns the number into the String the view expects.
    mDetailCv.setNumber(station.getNumber() + "");
    mDetailCv.setStreet(station.getName());
    mDetailCv.setFree(station.getFree());
    mDetailCv.setBikes(station.getBikes());

    // valueOf throws IllegalArgumentException if the stored status is not a StationStatus
    // constant.
    renderStatus(StationStatus.valueOf(station.getStatus()));
  }

  /**
   * Method that will be call every time that wee need to update the Status view of a station
   *
   * @param status status of the view
   */
  @Override
  public void renderStatus(StationStatus status) {
    mStatusCv.setStatus(status);
  }

  /**
   * Method that will be call when the station selected should be paint in the moment. Every time the panel gets shown the ScrollView will be in the initial position
   */
  @Override
  public void resetScrollView() {
    mScrollView.setScrollingEnabled(false);
    mScrollView.fullScroll(View.FOCUS_UP);
    // Starts the detail 200 px lower and fully transparent. animateScrollView then slides it back
    // to 0 and fades it in.
    mScrollView.setTranslationY(Y_TRANSLATION);
    mScrollView.setAlpha(0);
  }

  @Override
  public void animateScrollView() {
    // This activity is the animation listener, so onAnimationEnd relayouts the slider when the
    // slide-in finishes.
    mScrollView.animate().translationY(0).alpha(1).setListener(this).start();
    mScrollView.setScrollingEnabled(false);
  }

  @Override
  public void renderMarkers(List<MarkerOptions> listMarkers) {
    // Stops the refresh spinner before the map is redrawn.
    setRefreshing(false);
    // restartMap always returns true. Clearing the map removes every marker, the bike trail and
    // the route, so all three are redrawn here: markers first, then the trail, then the route.
    if (restartMap()) {
      //Iterates all the markers to set each one in a new view
      for (MarkerOptions marker : listMarkers) {
        mMap.addMarker(marker);
      }
      //Render bikeTrail if it's enable
      setBikeTrail();
      // Finally try to generate the route
      mMapPresenter.generateRoute();
      // The camera moves to mPosition only once. The flag is then cleared so later marker
      // refreshes keep the user's view.
      if (hasToUpdateCamera) {
        MapManager.getInstance(this).setMapCamera(mMap, mPosition);
        hasToUpdateCamera = false;
      }
    }
  }

  /**
   * Method to draw the route on the map: the main route between the stations and, if set, the routes from the initial point and to the end point.
   */
  @Override
  public void renderRoute(LatLng circleOrigin, LatLng circleDest, LatLng origin, LatLng dest) {
    Route route = new Route();
    // The main route between the two stations is drawn 7 px wide. The optional legs, from origin
    // to the first station and from the last station to dest, are drawn 5 px wide.
    route.drawRoute(mMap, this, circleOrigin, circleDest, "", getResources().getColor(R.color.route_main), 7);
    if (dest != null) route.drawRoute(mMap, this, circleDest, dest, "", getResources().getColor(R.color.route_station), 5);
    if (origin != null) route.drawRoute(mMap, this, origin, circleOrigin, "", getResources().getColor(R.color.route_station), 5);
  }

  @Override
  public void renderBikeTrail(BikeTrail bikeTrail) {
    mBikeTrail = bikeTrail;
  }

  @Override
  public void renderListStations(List<Station> stations) {

  }

  protected synchronized void buildGoogleApiClient() {
    mGoogleApiClient = new GoogleApiClient.Builder(this)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .addApi(LocationServices.API)
        .build();
  }

  @Override
  public void onConnected(Bundle bundle) {
    // The last known location can be null. In that case mPosition, the stored location and the
    // presenter keep their previous values.
    mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
    if (mLastLocation != null) {
      // Set member and shared preferences.
      mPosition = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
      PreferenceHelper.setLocation(this, mLastLocation.getLatitude(), mLastLocation.getLongitude());
      mMapPresenter.setLastLocation(mLastLocation);
    }
    // The map may not be ready yet; onMapReady then moves the camera itself
    if (!isMapInitialized && mMap != null) {
      setMapCamera(mLastLocation);
      isMapInitialized = true;
    }
  }

  @Override
  public void onConnectionSuspended(int i) {

  }

  @Override
  public void onConnectionFailed(ConnectionResult result) {
    if (!mResolvingError) {
      if (result.hasResolution()) {
        try {
          // Set before starting the resolution so that onStart does not reconnect while the
          // resolution activity is in front. onActivityResult clears it.
          mResolvingError = true;
          result.startResolutionForResult(this, REQUEST_RESOLVE_ERROR);
        } catch (IntentSender.SendIntentException e) {
          // There was an error with the resolution intent. Try again.
          mGoogleApiClient.connect();
        }
      } else {
        showErrorDialog(result.getErrorCode());
        // Stays true after an unresolvable error, which blocks further connect calls from onStart.
        mResolvingError = true;
      }
    }
  }

  private void showErrorDialog(int errorCode) {
  }

  private void requestNewInterstitial() {
    AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("YOUR_DEVICE_HASH")
        .build();
    mInterstitialAd.loadAd(adRequest);
    // The listener shows the interstitial as soon as it loads.
    mInterstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        displayInterstitial();
      }
    });
  }

  public void displayInterstitial() {
    if (mInterstitialAd.isLoaded()) {
      mInterstitialAd.show();
    }
  }

  public void onDialogDismissed() {
    mResolvingError = false;
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    mMap = googleMap;
    setMap();
    setMapCamera(mLastLocation);
    mMapPresenter.loadMarkers();
  }

  @Override
  public void onOk() {
    requestNewInterstitial();
  }
}
