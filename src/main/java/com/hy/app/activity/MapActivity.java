/*
 * Shows the phone's position, the aircraft and a route of tapped waypoints in a map pane of an SDL
 * activity. Everything is drawn on either an AMap TextureMapView or a Google MapView built on
 * demand, and useAmap selects which map every drawing and camera method writes to. LocationHelper
 * sends readings to onLocationChanged, which converts GPS to AMap's coordinate system when
 * CoordinateUtils says the point needs it, and otherwise moves the screen to Google Maps once.
 * While autoFollow is set, the camera tracks each reading and map gestures are off; otherwise
 * addRoutePoint appends a numbered waypoint and its joining line, kept in per-map overlay lists.
 * initMap needs textureMapView and locationHelper set first, and each lifecycle callback forwards
 * to both map views.
 */
package com.hy.app.activity;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.hy.p.R;
import com.hy.p.callback.Callback;
import com.hy.p.device2.LocationHelper;
import com.hy.p.model.WayPoint;
import com.hy.p.util.CoordinateUtils;

import java.util.ArrayList;
import java.util.List;

import org.libsdl.app.SDLActivity;

/**
 * Map lifecycle events are forwarded to each view; the Google view exists only after
 * showGoogleMapView has passed its services check.
 */
public class MapActivity extends SDLActivity implements OnMapReadyCallback, LocationHelper.LocationListener {

    public static final LatLng DEFAULT_LOCATION = new LatLng(39.983456, 116.315495);

    private final boolean enabled = false;
    private final int bufferSize = 32;

    protected LocationHelper locationHelper;
    /**
     * True while AMap is the active map; only showGoogleMapView and showAmapView change it, and
     * every overlay, camera and gesture method branches on it.
     */
    protected boolean useAmap = true;
    /** Set once the services check fails, so this screen asks for Google Maps only once. */
    private boolean googleUnavailable = false;
    /**
     * The expand branch of switchLayout clears this flag and cameraLocked; onLocationChanged
     * redraws the position overlay only while both are false.
     */
    protected boolean panelCollapsed = false;
    protected boolean cameraLocked = false;
    protected boolean rotating = false;
    protected int pendingType = 0;
    protected int zoomLevel = 5;
    protected int status = 0;
    /**
     * Radius in meters of the translucent circle around the phone on both maps;
     * updatePositionOverlay reapplies it each time, so a change shows at the next redraw.
     */
    protected int radiusMeters = 800;
    protected int unusedCount = 120;

    protected TextureMapView textureMapView;
    protected AMap aMap;
    /**
     * Aircraft marker on AMap; aMap.clear() leaves this reference in place but removed, which is
     * why the update methods test isRemoved before reusing it.
     */
    Marker flyMarker;
    private Marker positionMarker;
    private com.google.android.gms.maps.model.Marker googlePositionMarker;
    private Circle positionCircle;
    private com.google.android.gms.maps.model.Circle googlePositionCircle;
    /**
     * Aircraft position already converted for display, written by updateFlyPosition and reused by
     * updateFlyMarker; both stay 0 until the first aircraft position arrives.
     */
    double flyLatitude;
    double flyLongitude;
    /**
     * Phone position after onLocationChanged's conversion, in the coordinate system the active map
     * draws in.
     */
    double latitude;
    double longitude;

    private List<Point> points = new ArrayList<>();
    

    /**
     * Waypoint overlays for each map: markers[i] is waypoint i and polylines[j] joins waypoint j
     * to j+1. addRoutePoint reads markers.get(index - 1) with index taken from routePoints.size(),
     * so it relies on these lists growing in step with routePoints.
     */
    ArrayList<Marker> markers = new ArrayList<>();
    List<Polyline> polylines = new ArrayList<>();
    ArrayList<com.google.android.gms.maps.model.Marker> googleMarkers = new ArrayList<>();
    List<com.google.android.gms.maps.model.Polyline> googlePolylines = new ArrayList<>();


    /**
     * Static, so its value is shared across instances and onCreate resets it to true. While true
     * the camera follows each reading, scroll, tilt and rotate gestures are off, and addRoutePoint
     * collapses the layout instead of adding a point.
     */
    public static boolean autoFollow = true;
    protected List<WayPoint> routePoints = new ArrayList<>();

    /**
     * Returns the phone latitude after conversion, not the raw GPS value.
     */
    public double getLatitude(){
        return this.latitude;
    }
    public double getLongitude(){
        return this.longitude;
    }

    @Override
    protected void onResume() {
        // Exceptions from the Google view are printed and swallowed, so AMap and the activity
        // still resume.
        super.onResume();
        textureMapView.onResume();
        if (googleMapView != null) {
            try {
                googleMapView.onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        textureMapView.onPause();
        if (googleMapView != null) {
            try {
                googleMapView.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void clearMap() {
        // Removes the route and every overlay from both maps, then redraws the phone overlay and
        // aircraft marker. References are nulled because clear() removes their overlays, and the
        // update methods add new ones only for a null Google overlay or a null or removed AMap
        // one.
        routePoints.clear();
        aMap.clear();
        positionMarker = null;
        markers.clear();
        polylines.clear();
        googleMarkers.clear();
        googlePolylines.clear();
        if (googleMap != null) {
            googleMap.clear();
            googlePositionMarker = null;
            googleFlyMarker = null;
        }
        // Dropping the circle references makes updatePositionOverlay add fresh circles instead of
        // moving ones the clear has removed.
        if (positionCircle != null) {
            positionCircle = null;
        }
        if (googlePositionCircle != null) {
            googlePositionCircle = null;
        }
        // Runs after the clears so the phone and aircraft reappear on the emptied map at their
        // stored positions.
        updatePositionOverlay();
        updateFlyMarker();
    }

    protected void updatePositionOverlay() {
        // Draws the phone on the active map only: a marker plus a circle of radiusMeters, each
        // moved when it already exists and added otherwise. With Google selected but googleMap not
        // yet delivered, nothing is drawn; initGoogleMap calls this again once onMapReady has run.
        if (useAmap) {
            LatLng latLng = new LatLng(this.latitude,this.longitude);
            // A marker removed by aMap.clear() reports isRemoved, so a new one is added rather
            // than moving an overlay that is no longer on the map.
            if (positionMarker != null && !positionMarker.isRemoved()) {
                positionMarker.setPosition(latLng);
            } else {
                MarkerOptions options = new MarkerOptions()
                        .position(new LatLng(this.latitude,this.longitude))
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.dianbg)));
                positionMarker = aMap.addMarker(options);
            }

            if (positionCircle == null) {
                CircleOptions circleOptions = new CircleOptions()
                        .center(latLng)
                        .radius(radiusMeters)
                        .fillColor(Color.argb(50, 236, 236, 236))
                        .strokeColor(Color.argb(50, 40, 40, 40))
                        .strokeWidth(15);
                positionCircle = aMap.addCircle(circleOptions);
            } else {
                positionCircle.setCenter(latLng);
                positionCircle.setRadius(radiusMeters);
            }
        } else if (googleMap != null) {
            com.google.android.gms.maps.model.LatLng googlePos =
                    new com.google.android.gms.maps.model.LatLng(this.latitude,this.longitude);

            if (googlePositionMarker == null) {
                googlePositionMarker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                        .position(googlePos)
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.dianbg))));
            } else {
                googlePositionMarker.setPosition(googlePos);
            }

            if (googlePositionCircle == null) {
                googlePositionCircle = googleMap.addCircle(new com.google.android.gms.maps.model.CircleOptions()
                        .center(googlePos)
                        .radius(radiusMeters)
                        .fillColor(Color.argb(50, 236, 236, 236))
                        .strokeColor(Color.argb(50, 40, 40, 40))
                        .strokeWidth(15));
            } else {
                googlePositionCircle.setCenter(googlePos);
                googlePositionCircle.setRadius(radiusMeters);
            }
        }
    }

    protected void updateFlyPosition(double latitude, double longitude) {
        // Converts the raw GPS aircraft position into AMap's coordinate system when
        // CoordinateUtils says the point needs it, otherwise stores it unchanged, then moves or
        // creates the aircraft marker on whichever map is active. The conversion test does not
        // look at useAmap.
        if (CoordinateUtils.needsConversion(latitude, longitude)) {
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(new LatLng(latitude, longitude));
            LatLng convertedCoordinate = converter.convert();
            this.flyLatitude = convertedCoordinate.latitude;
            this.flyLongitude = convertedCoordinate.longitude;
        }else{
            this.flyLatitude = latitude;
            this.flyLongitude = longitude;
        }
        // Logs the raw pair next to the stored pair, which shows whether a conversion took place.
        Log.i("refreshFlyLatLng","refreshFlyLatLng "+ latitude + ","+longitude + "; "+this.flyLatitude + ","+this.flyLongitude);

        if (useAmap) {
            if (flyMarker != null && !flyMarker.isRemoved()) {
                flyMarker.setPosition(new LatLng(this.flyLatitude, this.flyLongitude));
            } else {
                MarkerOptions options = new MarkerOptions()
                        .position(new LatLng(this.flyLatitude, this.flyLongitude))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_drone));
                flyMarker = aMap.addMarker(options);
            }
        } else if (googleMap != null) {
            if (googleFlyMarker == null) {
                googleFlyMarker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                        .position(new com.google.android.gms.maps.model.LatLng(this.flyLatitude, this.flyLongitude))
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.map_drone)));
            } else {
                googleFlyMarker.setPosition(new com.google.android.gms.maps.model.LatLng(this.flyLatitude, this.flyLongitude));
            }
        }
    }

    protected void updateFlyMarker() {
        // Redraws the aircraft at the stored flyLatitude and flyLongitude without a new position,
        // so clearMap can restore it; before any updateFlyPosition call both are 0 and the marker
        // is placed at 0,0.
        if (useAmap) {
            if (flyMarker != null && !flyMarker.isRemoved()) {
                flyMarker.setPosition(new LatLng(this.flyLatitude, this.flyLongitude));
            } else {
                MarkerOptions options = new MarkerOptions()
                        .position(new LatLng(this.flyLatitude, this.flyLongitude))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_drone));
                flyMarker = aMap.addMarker(options);
            }
        } else if (googleMap != null) {
            if (googleFlyMarker == null) {
                googleFlyMarker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                        .position(new com.google.android.gms.maps.model.LatLng(this.flyLatitude, this.flyLongitude))
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.map_drone)));
            } else {
                googleFlyMarker.setPosition(new com.google.android.gms.maps.model.LatLng(this.flyLatitude, this.flyLongitude));
            }
        }
    }

    protected UiSettings uiSettings;
    protected com.google.android.gms.maps.UiSettings googleUiSettings;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The Google view gets the same bundle as AMap, with its exceptions printed and swallowed.
        super.onSaveInstanceState(outState);
        textureMapView.onSaveInstanceState(outState);
        if (googleMapView != null) {
            try {
                googleMapView.onSaveInstanceState(outState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches from the shared LocationHelper only while this activity is still its listener,
        // so a listener installed by another screen is left in place.
        super.onDestroy();
        if (locationHelper.listener == this) {
            locationHelper.setListener(null);
        }
        textureMapView.onDestroy();
        if (googleMapView != null) {
            try {
                googleMapView.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void initMap() {
        // The AMap setup runs once per instance, guarded by aMap being null; the gesture state and
        // location hookup below run on every call.
        if (aMap == null) {
            aMap = textureMapView.getMap();
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);

            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setLogoBottomMargin(-100);

            aMap.setOnMapClickListener(new AmapMapClickListener(this));
        }

        // Gestures are allowed only when the camera is not following the phone.
        setGesturesEnabled(!autoFollow);

        // The helper's last fix is replayed only when its latitude and longitude are both
        // non-zero, so zeros from a helper without a fix place nothing at 0,0. The listener is
        // registered after the replay.
        if (locationHelper.getLatitude() != 0 && locationHelper.getLongitude() != 0) {
            onLocationChanged(locationHelper.getLatitude(), locationHelper.getLongitude(), locationHelper.getAltitude());
        }
        locationHelper.setListener(this);
    }

    /**
     * Builds a dashed, translucent blue segment 20 wide between two waypoints and returns the
     * overlay so addRoutePoint can keep it in polylines.
     */
    protected Polyline addAmapPolyline(LatLng start, LatLng end) {
        PolylineOptions options = new PolylineOptions()
                .add(start)
                .add(end)
                .width(20)
                .color(Color.argb(200, 21, 168, 252))
                .setDottedLine(true);
        return aMap.addPolyline(options);
    }

    /**
     * Same width and colour as the AMap segment but solid, since no dotted option is set; needs
     * googleMap to be non-null.
     */
    protected com.google.android.gms.maps.model.Polyline addGooglePolyline(
            com.google.android.gms.maps.model.LatLng start,
            com.google.android.gms.maps.model.LatLng end) {
        com.google.android.gms.maps.model.PolylineOptions options =
                new com.google.android.gms.maps.model.PolylineOptions()
                        .add(start)
                        .add(end)
                        .width(20)
                        .color(Color.argb(200, 21, 168, 252));
        return googleMap.addPolyline(options);
    }

    /**
     * Toggles scroll, tilt and rotate gestures on the active map, leaving zoom gestures as they
     * are. With Google selected it uses googleUiSettings, which is set only in initGoogleMap, so
     * onMapReady must have run first.
     */
    protected void setGesturesEnabled(boolean enabled) {
        if (useAmap) {
            uiSettings.setScrollGesturesEnabled(enabled);
            uiSettings.setTiltGesturesEnabled(enabled);
            uiSettings.setRotateGesturesEnabled(enabled);
        } else {
            googleUiSettings.setRotateGesturesEnabled(enabled);
            googleUiSettings.setTiltGesturesEnabled(enabled);
            googleUiSettings.setScrollGesturesEnabled(enabled);
        }
    }

    /**
     * Raises controlLayout and then one map container above it, so the container raised last sits
     * on top: mapContainer when the flag is true, googleMapContainer otherwise. Callers pass
     * autoFollow.
     */
    protected void bringLayersToFront(boolean useFpvView) {
        if (useFpvView) {
            controlLayout.bringToFront();
            mapContainer.bringToFront();
        } else {
            controlLayout.bringToFront();
            googleMapContainer.bringToFront();
        }
    }

    /**
     * One params object per container; switchLayout swaps their sizes and margins so mapContainer
     * and googleMapContainer trade the full-size and small-window roles.
     */
    protected ConstraintLayout.LayoutParams expandedLayoutParams;
    protected ConstraintLayout.LayoutParams collapsedLayoutParams;
    protected ConstraintLayout mapContainer;
    protected ConstraintLayout googleMapContainer;
    ConstraintLayout controlLayout;

    protected FrameLayout frameLayout;
    /**
     * Full size given to whichever container takes the large role, always with zero right and
     * bottom margins; the saved fields hold the small window during a swap.
     */
    protected int originalWidth, originalHeight;
    protected int savedWidth, savedHeight;
    protected int savedRightMargin, savedBottomMargin;

    /**
     * Sets following, gestures and sizes together so the followed map never accepts drag gestures.
     */
    protected void switchLayout(boolean expand) {
        // The live view large is the map small, following the phone; the map large is free to move.
        autoFollow = expand;
        setGesturesEnabled(!expand);

        if (expand) {
            // The small window's size and margins are copied out first because
            // collapsedLayoutParams is overwritten with the full size below. Example with a
            // 300x200 window at margins 20,20 and an original size of 1920x1080: mapContainer gets
            // 300x200 at 20,20 and googleMapContainer gets 1920x1080 at 0,0.
            savedWidth = collapsedLayoutParams.width;
            savedHeight = collapsedLayoutParams.height;
            savedRightMargin = collapsedLayoutParams.rightMargin;
            savedBottomMargin = collapsedLayoutParams.bottomMargin;

            expandedLayoutParams.width = savedWidth;
            expandedLayoutParams.height = savedHeight;
            expandedLayoutParams.rightMargin = savedRightMargin;
            expandedLayoutParams.bottomMargin = savedBottomMargin;
            mapContainer.setLayoutParams(expandedLayoutParams);

            collapsedLayoutParams.width = originalWidth;
            collapsedLayoutParams.height = originalHeight;
            collapsedLayoutParams.rightMargin = 0;
            collapsedLayoutParams.bottomMargin = 0;
            googleMapContainer.setLayoutParams(collapsedLayoutParams);

            // Only the expand branch clears these flags; collapsing leaves them as they were.
            panelCollapsed = false;
            cameraLocked = false;
        } else {
            // The reverse swap reads the small window back from expandedLayoutParams before
            // replacing it with the full size.
            savedWidth = expandedLayoutParams.width;
            savedHeight = expandedLayoutParams.height;
            savedRightMargin = expandedLayoutParams.rightMargin;
            savedBottomMargin = expandedLayoutParams.bottomMargin;

            collapsedLayoutParams.width = savedWidth;
            collapsedLayoutParams.height = savedHeight;
            collapsedLayoutParams.rightMargin = savedRightMargin;
            collapsedLayoutParams.bottomMargin = savedBottomMargin;
            googleMapContainer.setLayoutParams(collapsedLayoutParams);

            expandedLayoutParams.width = originalWidth;
            expandedLayoutParams.height = originalHeight;
            expandedLayoutParams.rightMargin = 0;
            expandedLayoutParams.bottomMargin = 0;
            mapContainer.setLayoutParams(expandedLayoutParams);
        }

        // Run after the size changes so the container now on top matches the new autoFollow value.
        bringLayersToFront(autoFollow);
    }

    /**
     * Animates over 500 ms, reporting to callback when given, or jumps without animation.
     */
    protected void moveCameraTo(CameraUpdate update, AMap.CancelableCallback callback, boolean animate) {
        if (animate) {
            aMap.animateCamera(update, 500, callback);
        } else {
            aMap.moveCamera(update);
        }
    }

    /**
     * Animates to zoom 19 with no tilt or bearing, then moves or re-adds the phone marker at the
     * same point; the circle is left for updatePositionOverlay to move.
     */
    protected void moveAmapToPosition(LatLng latLng) {
        moveCameraTo(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 19, 0, 0)
        ), null, true);

        if (positionMarker != null && !positionMarker.isRemoved()) {
            positionMarker.setPosition(latLng);
        } else {
            MarkerOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.dianbg)));
            positionMarker = aMap.addMarker(options);
        }
    }

    protected float cameraOffsetX = 0.0f;
    protected float cameraOffsetY = 0.0f;
    private int padding = 50;



    /**
     * Jumps without animation to zoom 19 and moves or adds the phone marker; does nothing until
     * onMapReady has stored googleMap.
     */
    protected void moveGoogleMapToPosition(com.google.android.gms.maps.model.LatLng latLng) {
        if (googleMap != null) {
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 19));

            if (googlePositionMarker == null) {
                googlePositionMarker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                        .position(latLng)
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.dianbg))));
            } else {
                googlePositionMarker.setPosition(latLng);
            }
        }
    }

    /**
     * Shows and resumes the AMap view, then fades the Google view to transparent over 500 ms,
     * handing the end of that fade to AnimationEndListener. Needs googleMapView to exist, which
     * happens only after showGoogleMapView has passed its check.
     */
    protected void showAmapView() {
        textureMapView.setVisibility(View.VISIBLE);
        textureMapView.onResume();
        bringLayersToFront(autoFollow);

        googleMapView.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(new AnimationEndListener(this));
        useAmap = true;
    }

    /**
     * Returns the list itself, so callers see later additions and the clear done by clearMap.
     */
    public List<WayPoint> getRoutePoints() {
        return routePoints;
    }

    protected void showGoogleMapView() {
        // On a failed services check the flag stops onLocationChanged from trying again and AMap
        // stays active.
        if(checkGooglePlayServices() == false){
            googleUnavailable = true;
            return;
        }
        // The zoom and position are read from AMap before it is paused, so the Google camera opens
        // on the same view.
        float currentZoom = textureMapView.getMap().getCameraPosition().zoom;
        double savedLat = this.latitude;
        double savedLng = this.longitude;
        textureMapView.onPause();
        // Cleared before googleMap arrives, so until onMapReady the Google branches of the drawing
        // methods draw nothing.
        useAmap = false;

        com.google.android.gms.maps.model.CameraPosition cameraPosition =
                new com.google.android.gms.maps.model.CameraPosition(
                        new com.google.android.gms.maps.model.LatLng(savedLat, savedLng),
                        currentZoom,
                        0,
                        0);

        GoogleMapOptions options = new GoogleMapOptions().camera(cameraPosition);
        googleMapView = new MapView(this, options);
        googleMapView.setVisibility(View.VISIBLE);
        // The view is built after the activity's own lifecycle callbacks have run, so its onCreate
        // and onResume are called here by hand.
        googleMapView.onCreate(null);
        googleMapView.onResume();

        mapContainer.addView(googleMapView);
        bringLayersToFront(autoFollow);

        // onMapReady on this activity receives the map once it is loaded.
        googleMapView.getMapAsync(this);
    }

    protected MapView googleMapView;
    protected GoogleMap googleMap;
    com.google.android.gms.maps.model.Marker googleFlyMarker;

    /**
     * Requires googleMap, so it is called only from onMapReady; it draws the phone overlay, hides
     * the compass and installs the tap listener.
     */
    protected void initGoogleMap() {
        googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL);
        updatePositionOverlay();

        googleUiSettings = googleMap.getUiSettings();
        googleUiSettings.setCompassEnabled(false);

        googleMap.setOnMapClickListener(new GoogleMapClickListener(this));
    }

    /**
     * Returns true only when MapsInitializer reports SUCCESS. Missing or invalid services show a
     * dialog, an outdated version shows a toast plus the Play services error dialog, and any other
     * code returns false with no message.
     */
    private boolean checkGooglePlayServices() {
        int result = MapsInitializer.initialize(this);
        switch (result) {
            case ConnectionResult.SUCCESS:
                return true;
            case ConnectionResult.SERVICE_MISSING:
                new AlertDialog.Builder(this).setMessage("使用谷歌地图，需要安装谷歌相关服务").show();
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                Toast.makeText(getApplicationContext(), "SERVICE_VERSION_UPDATE_REQUIRED", Toast.LENGTH_SHORT).show();
                GooglePlayServicesUtil.getErrorDialog(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, this, 0).show();
                break;
            case ConnectionResult.SERVICE_INVALID:
                new AlertDialog.Builder(this).setMessage("使用谷歌地图，需要安装谷歌相关服务").show();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        initGoogleMap();
        textureMapView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static flag is reset so each new screen starts by following the phone, whatever an
        // earlier instance left it at.
        locationHelper = LocationHelper.getInstance(this);
        autoFollow = true;
    }

    @Override
    public void onLocationChanged(double latitude, double longitude, double altitude) {
        if (!CoordinateUtils.needsConversion(latitude, longitude)) {
            this.latitude = latitude;
            this.longitude = longitude;

            // Switching to Google and returning skips the camera and overlay steps for this fix.
            // If the services check fails, useAmap stays true and later fixes stay on AMap.
            if (useAmap && !googleUnavailable) {
                showGoogleMapView();
                return;
            }
        }else{
            //转为高德坐标
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(new LatLng(latitude, longitude));
            LatLng convertedCoordinate = converter.convert();

            this.latitude = convertedCoordinate.latitude;
            this.longitude = convertedCoordinate.longitude;

        }

        if (MapActivity.autoFollow) {
            if (useAmap) {
                moveAmapToPosition(new LatLng(this.latitude, this.longitude));
            } else {
                moveGoogleMapToPosition(new com.google.android.gms.maps.model.LatLng(this.latitude, this.longitude));
            }
        }
        if (!panelCollapsed && !cameraLocked) {
            // While a route is being drawn the overlay redraw is skipped, though a following
            // camera still moves the phone marker.
            if (routePoints.size() == 0) {
                updatePositionOverlay();
            }
        }

    }

    /**
     * A tap on the small map enlarges it (the back button makes it small again); a tap on the large
     * map adds a waypoint at the default height, speed and hover time: a numbered marker, joined to
     * the one before by a route line. At most 50.
     */
    void addRoutePoint(double lat, double lng) {
        if (autoFollow) {
            switchLayout(false);
            return;
        }
        // Checked before anything is added, so a rejected tap leaves routePoints and both overlay
        // lists unchanged.
        int index = routePoints.size();
        if (getDianbgResource(index) == -1) {
            return;
        }
        // The current default height, speed and hover time are copied into the point, so changing
        // the fields affects only later points.
        routePoints.add(new WayPoint(lat, lng, wayPointHeight, wayPointSpeed, wayPointHoverTime));
        if (useAmap) {
            LatLng point = new LatLng(lat, lng);
            markers.add(aMap.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(getDianbgResource(index)))));
            // The first point has no predecessor and so gets no line; later ones join from the
            // previous marker's position.
            if (index > 0) {
                polylines.add(addAmapPolyline(markers.get(index - 1).getPosition(), point));
            }
        } else if (googleMap != null) {
            com.google.android.gms.maps.model.LatLng point = new com.google.android.gms.maps.model.LatLng(lat, lng);
            googleMarkers.add(googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(point)
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(getDianbgResource(index)))));
            if (index > 0) {
                googlePolylines.add(addGooglePolyline(googleMarkers.get(index - 1).getPosition(), point));
            }
        }
    }

    /**
     * Defaults copied into each new WayPoint by addRoutePoint.
     */
    protected int wayPointHeight = 30, wayPointSpeed = 5, wayPointHoverTime = 0;

    /**
     * A point of the map in GPS: AMap shows China shifted to GCJ-02 (as updateFlyPosition shifts the
     * aircraft), so the shift is undone by applying it to the estimate and correcting by the error.
     */
    LatLng toGps(double latitude, double longitude) {
        LatLng gps = new LatLng(latitude, longitude);
        // Points that need no conversion, and all points while Google is active, are returned
        // unchanged.
        if (useAmap && CoordinateUtils.needsConversion(latitude, longitude)) {
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.GPS);
            // Each pass converts the current estimate and subtracts the error from it. For
            // example, if converting the estimate lands 0.002 above the tapped latitude, the
            // estimate drops by 0.002; the loop stops after four passes with no tolerance check.
            for (int i = 0; i < 4; i++) {
                LatLng shifted = converter.coord(gps).convert();
                gps = new LatLng(gps.latitude + latitude - shifted.latitude, gps.longitude + longitude - shifted.longitude);
            }
        }
        return gps;
    }

    // Maps a zero-based index to its numbered dot background drawable, or -1 if out of range
    private int getDianbgResource(int num) {
        switch (num) {
            case 0: return R.drawable.dianbg_01;
            case 1: return R.drawable.dianbg_02;
            case 2: return R.drawable.dianbg_03;
            case 3: return R.drawable.dianbg_04;
            case 4: return R.drawable.dianbg_05;
            case 5: return R.drawable.dianbg_06;
            case 6: return R.drawable.dianbg_07;
            case 7: return R.drawable.dianbg_08;
            case 8: return R.drawable.dianbg_09;
            case 9: return R.drawable.dianbg_10;
            case 10: return R.drawable.dianbg_11;
            case 11: return R.drawable.dianbg_12;
            case 12: return R.drawable.dianbg_13;
            case 13: return R.drawable.dianbg_14;
            case 14: return R.drawable.dianbg_15;
            case 15: return R.drawable.dianbg_16;
            case 16: return R.drawable.dianbg_17;
            case 17: return R.drawable.dianbg_18;
            case 18: return R.drawable.dianbg_19;
            case 19: return R.drawable.dianbg_20;
            case 20: return R.drawable.dianbg_21;
            case 21: return R.drawable.dianbg_22;
            case 22: return R.drawable.dianbg_23;
            case 23: return R.drawable.dianbg_24;
            case 24: return R.drawable.dianbg_25;
            case 25: return R.drawable.dianbg_26;
            case 26: return R.drawable.dianbg_27;
            case 27: return R.drawable.dianbg_28;
            case 28: return R.drawable.dianbg_29;
            case 29: return R.drawable.dianbg_30;
            case 30: return R.drawable.dianbg_31;
            case 31: return R.drawable.dianbg_32;
            case 32: return R.drawable.dianbg_33;
            case 33: return R.drawable.dianbg_34;
            case 34: return R.drawable.dianbg_35;
            case 35: return R.drawable.dianbg_36;
            case 36: return R.drawable.dianbg_37;
            case 37: return R.drawable.dianbg_38;
            case 38: return R.drawable.dianbg_39;
            case 39: return R.drawable.dianbg_40;
            case 40: return R.drawable.dianbg_41;
            case 41: return R.drawable.dianbg_42;
            case 42: return R.drawable.dianbg_43;
            case 43: return R.drawable.dianbg_44;
            case 44: return R.drawable.dianbg_45;
            case 45: return R.drawable.dianbg_46;
            case 46: return R.drawable.dianbg_47;
            case 47: return R.drawable.dianbg_48;
            case 48: return R.drawable.dianbg_49;
            case 49: return R.drawable.dianbg_50;
            // addRoutePoint treats this -1 as the signal to refuse the point, which is what limits
            // the route to indices 0 through 49.
            default: return -1;
        }
    }

    protected Callback flyController;
}
