/*
 * Map screen for picking a location. A single position fix or a chosen search tip moves the
 * camera, the centre point is reverse-geocoded, and a POI search around it fills a list whose
 * first row is the geocoded address or the tip. The async callbacks share centerPoint,
 * selectedItem and poiQuery. The flags fromTip and skipCameraCallback tell the camera-finish
 * callback when a move must not start a new geocode. Tapping a row recentres the map and records
 * its title, which a tap on the title view returns with RESULT_OK. Typing in the search box
 * requests input tips for its drop-down.
 */
package velsalix.com.hrssipad.modules.watercamera.mapactivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jess.arms.f.i_2;

import java.util.ArrayList;
import java.util.List;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.ui.map.adapter.PoiAdapter;
import velsalix.com.hrssipad.modules.watercamera.view.SegmentedGroup;

public class GaoMapActivity extends Activity implements LocationSource, AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    private AMap aMap;
    private MapView mapView;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private Marker screenMarker;
    private GeocodeSearch geocodeSearch;
    /**
     * The index order matches the segment buttons one to four, and category starts at the first
     * entry.
     */
    private String[] categories = {"住宅区", "学校", "楼宇", "商场"};

    private ProgressDialog progressDialog = null;
    private List<PoiItem> poiResults;
    private PoiItem selectedItem;
    /**
     * Set when the camera moves to a chosen tip, so the next camera-finish callback skips reverse
     * geocoding, which would replace the tip row; that callback clears it.
     */
    private boolean fromTip;
    private LatLonPoint centerPoint;
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    private List<PoiItem> resultItems;
    private PoiAdapter poiAdapter;
    /**
     * Set before the camera moves to a tapped list row, so the finish callback keeps the current
     * list instead of geocoding again; that callback also clears it.
     */
    private boolean skipCameraCallback;
    private int pageNum = 0;
    private String category = categories[0];
    private String keyword = "";

    private List<Tip> tipList;  //inputtips提示结果
    private String tipName;

    private ImageView backButton;
    private TextView titleView;

    // 子View
    private ListView listView;
    private SegmentedGroup segmentedGroup;
    private AutoCompleteTextView searchInput;
    private String locationTitle = "";

    /**
     * Only the first successful input-tips response forces the drop-down open; nothing sets this
     * back to true.
     */
    private boolean dropDownPending = true;


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is stored even when client creation fails below, and in that case no fix
        // ever arrives.
        locationChangedListener = listener;
        // A client is built once per activation; deactivate destroys it and nulls the field, so
        // the next activate builds a new one.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //只定位一次
            locationOption.setOnceLocation(true);

            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // With once-location set, a single fix is delivered to onLocationChanged.
            locationClient.startLocation();

        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_station_map);
        mapView = (MapView) findViewById(R.id.map_navi); // 工作点mapView
        mapView.onCreate(savedInstanceState);

        // 返回切换查询页面
        backButton = (ImageView) findViewById(R.id.navi_finish);
        // 标题：确定按钮，则返回
        titleView = (TextView) findViewById(R.id.title);
        // initMap attaches listeners to backButton and titleView, so both must be looked up before
        // this call.
        initMap();

        // 查询定位功能
        try {
            initSearchViews();
        } catch (AMapException e) {
            e.printStackTrace();
        }
        resultItems = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // onPause normally has already destroyed and cleared the client through deactivate; this
        // covers a client still present at destroy.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationChangedListener == null || amapLocation == null) {
            return;
        }
        // On a good fix the camera moves there at zoom 16 with fromTip cleared, so the
        // camera-finish callback reverse-geocodes the spot and builds the POI list. Clearing the
        // text sends no tips request because empty input is skipped.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            locationChangedListener.onLocationChanged(amapLocation);
            LatLng myLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            centerPoint = new LatLonPoint(myLocation.latitude, myLocation.longitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 16));
            fromTip = false;
            searchInput.setText("");
        } else {
            // A failed fix is only logged with its code and message, and the map stays where it
            // is.
            String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
            Log.e("AmapErr", errText);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        deactivate();
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // Results are used only when they belong to the latest query in poiQuery, so
                // replies to older searches are dropped.
                if (result.getQuery().equals(poiQuery)) {
                    poiResults = result.getPois();
                    if (poiResults != null && poiResults.size() > 0) {
                        showPoiResults(poiResults);
                    } else {
                        Toast.makeText(GaoMapActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(GaoMapActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The dialog opened by reverseGeocodeCenter is dismissed first, so it also closes on
        // failure.
        dismissProgress();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The row uses province, city, district and township joined with no separator as
                // both title and snippet, and it is placed at the current centerPoint.
                String address = result.getRegeocodeAddress().getProvince() +
                        result.getRegeocodeAddress().getCity() +
                        result.getRegeocodeAddress().getDistrict() +
                        result.getRegeocodeAddress().getTownship();
                selectedItem = new PoiItem("regeo", centerPoint, address, address);
                try {
                    // selectedItem must be set before this call, since showPoiResults puts it in
                    // the first row.
                    searchPois();
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this, "error code is " + rCode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 初始化
     */
    private void initMap() {
        // The map object and its UI settings are set up only once, but the listeners below are
        // installed on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMapUi();
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // centerPoint follows every finished camera move, skipped ones included, so later
                // searches use the visible centre.
                centerPoint = new LatLonPoint(cameraPosition.target.latitude,
                        cameraPosition.target.longitude);
                // Only moves not caused by a tip or a list tap start a reverse geocode and the
                // marker bounce; both flags are then cleared so the next move is handled normally.
                if (!skipCameraCallback && !fromTip) {
                    reverseGeocodeCenter();
                    bounceScreenMarker();
                }
                fromTip = false;
                skipCameraCallback = false;
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The centre marker is created only after the map loads; until then
                // bounceScreenMarker only logs.
                addCenterMarker(null);
            }
        });

        // 返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 完成
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
    }

    private void initSearchViews() throws AMapException {
        // 地址列表view
        listView = (ListView) findViewById(R.id.list);
        poiAdapter = new PoiAdapter(this);
        listView.setAdapter(poiAdapter);
        listView.setOnItemClickListener(poiItemClickListener);

        // 类别
        segmentedGroup = (SegmentedGroup) findViewById(R.id.segmented);

        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Falls back to the first category, so an id not matched below keeps that default;
                // the reverse geocode then rebuilds the list with the new category.
                category = categories[0];
                switch (i) {
                    case R.id.button_one:
                        category = categories[0];
                        break;
                    case R.id.button_two:
                        category = categories[1];
                        break;
                    case R.id.button_three:
                        category = categories[2];
                        break;
                    case R.id.button_four:
                        category = categories[3];
                        break;
                }
                reverseGeocodeCenter();
            }
        });

        // 搜索框
        searchInput = (AutoCompleteTextView) findViewById(R.id.searchInput);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty trimmed change fires its own async tips request limited to the
                // fixed city; setCityLimit acts on the same query object before the request is
                // sent.
                String newText = s.toString().trim();
                if (newText.length() > 0) {
                    InputtipsQuery inputQuery = new InputtipsQuery(newText, "北京");
                    Inputtips inputTips = new Inputtips(GaoMapActivity.this, inputQuery);
                    inputQuery.setCityLimit(true);
                    inputTips.setInputtipsListener(tipsListener);
                    inputTips.requestInputtipsAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //输入后inputtip下拉项的点击响应函数
        searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("MY", "setOnItemClickListener");
                // Positions match tipList because tipsListener builds the drop-down names in the
                // same order.
                if (tipList != null && tipList.size() > position) {
                    Tip tip = tipList.get(position);
                    try {
                        selectTip(tip);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        progressDialog = new ProgressDialog(this);
        restartInput(searchInput);
    }

    /**
     * 设置一些amap的属性
     */
    private void setupMapUi() {
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大缩小
        // Registering this activity as the location source lets the map call activate and
        // deactivate, which run the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式，可以由定位、跟随或地图根据面向方向旋转几种
        // 定位模式：AMap.LOCATION_TYPE_LOCATE     只定位
        //          amap.LOCATION_TYPE_MAP_FOLLOW   自身跟随
        //          amap.LOCATION_TYPE_MAP_ROTATE   面向方向旋转
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    private void returnResult() {
        Intent returnIntent = new Intent();
        // locationTitle stays empty until a POI list is shown or a row is tapped.
        returnIntent.putExtra("locationTitle", locationTitle);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    AdapterView.OnItemClickListener poiItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // 如果点击未选中，则以此为中心点
            if (position != poiAdapter.getSelectedPosition()) {
                PoiItem item = (PoiItem) poiAdapter.getItem(position);
                LatLng curLatlng = new LatLng(item.getLatLonPoint().getLatitude(), item
                        .getLatLonPoint().getLongitude());
                skipCameraCallback = true;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng,
                        16));
                // The tapped row becomes selected, and its title becomes the value returnResult
                // sends back.
                poiAdapter.setSelectedPosition(position);
                poiAdapter.notifyDataSetChanged();
                locationTitle = item.getTitle();
            }
        }
    };

    public void showProgress() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在加载...");
        progressDialog.show();
    }

    /**
     * marker弹起跳动动画
     */
    public void bounceScreenMarker() {
        if (screenMarker != null) {
            LatLng latLng = screenMarker.getPosition();
            Point startPoint = aMap.getProjection().toScreenLocation(latLng);
            // The animation target is the point 125 dp above the marker on screen, converted back
            // to map coordinates; at density 2.0 that is 250 px.
            startPoint.offset(0, -dpToPx(this, 125));
            LatLng endLatLng = aMap.getProjection().fromScreenLocation(startPoint);
            TranslateAnimation translateAnimation = new TranslateAnimation(endLatLng);
            Interpolator interpolator = new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // The curve rises from 0 to 0.5 of the way to the target and falls back to 0,
                    // so the hop is at most half of 125 dp. Input 0.25 gives 0.5 - 2*0.0625 =
                    // 0.375, 0.5 gives 0.5, 0.75 gives 0.5 - sqrt(0.25*0.75) ≈ 0.067, and 1 gives
                    // 0.
                    if (input <= .5) {
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            };
            translateAnimation.setInterpolator(interpolator);
            translateAnimation.setDuration(600);
            screenMarker.setAnimation(translateAnimation);
            screenMarker.startAnimation();
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    public void reverseGeocodeCenter() {
        // The search box is cleared first; empty text issues no tips request.
        searchInput.setText("");
        if (centerPoint != null) {
            showProgress();
            // Reverse-geocodes within 200 m of centerPoint; while centerPoint is null, nothing is
            // requested and no progress is shown.
            RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200,
                    GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    protected void searchPois() throws AMapException {
        // Every search restarts at page 0 with up to 20 items, using the selected category and an
        // empty keyword.
        pageNum = 0;
        // poiQuery is replaced even when centerPoint is null, so any later reply to an earlier
        // query is ignored.
        poiQuery = new PoiSearch.Query(keyword, category, "");
        poiQuery.setCityLimit(true);
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(pageNum);// 设置查第一页

        if (centerPoint != null) {
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            // Limits results to 1000 m around centerPoint, and the third argument asks for sorting
            // by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 1000,
                    true));// POI搜索区域
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    private void showPoiResults(List<PoiItem> poiItems) {
        // The list is rebuilt with selectedItem as selected row 0, so the returned title defaults
        // to the geocoded address or tip name; for example, 20 POIs give 21 rows.
        resultItems.clear();
        poiAdapter.setSelectedPosition(0);
        resultItems.add(selectedItem);
        i_2.a("DEVLOG", selectedItem.getTitle());
        locationTitle = selectedItem.getTitle();
        resultItems.addAll(poiItems);
        poiAdapter.setData(resultItems);
        poiAdapter.notifyDataSetChanged();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //添加标记
    private void addCenterMarker(LatLng latlng) {
        CameraPosition cameraPosition = aMap.getCameraPosition(); // 获取当前地图
        // 屏幕中心点所在经纬坐标
        LatLng curLatlng = cameraPosition.target;
        Point screenPosition = aMap.getProjection().toScreenLocation(curLatlng);
        // The marker icon is centred on its point and pinned by screen pixels to where the camera
        // target is drawn, with z-index 1.
        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location))
        );
        // 注：在2d（非3d）地图状态下，需要修正该Marker的位置规避部分机型可能存在的Marker位置偏移bug
        // 3d地图下无需此行代码 screenPosition：当前屏幕中心点
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        screenMarker.setZIndex(1);
    }

    private static int dpToPx(Context context, float dpValue) {
        // Rounds to the nearest pixel. At density 2.0, 125 dp gives 250.5, truncated to 250. At
        // 1.5 it gives 187.5 + 0.5 = 188.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    //输入提示回调
    Inputtips.InputtipsListener tipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> data, int rCode) {
            // Code 1000 is success; any other code only shows a toast and keeps the old adapter.
            if (rCode == 1000) {
                // 正确返回
                tipList = data;
                List<String> listString = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    listString.add(data.get(i).getName());
                }
                ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                        getApplicationContext(),
                        R.layout.route_inputs, listString);
                searchInput.setAdapter(aAdapter);
                aAdapter.notifyDataSetChanged();
                if (dropDownPending) {
                    dropDownPending = false;
                    searchInput.showDropDown();
                }
            } else {
                Toast.makeText(GaoMapActivity.this, "erroCode " + rCode, Toast.LENGTH_SHORT).show();
            }
        }

    };

    //从列表中选择地址
    private void selectTip(Tip tip) throws AMapException {
        // A tip without a point is ignored, since the map has nowhere to centre.
        if (tip.getPoint() == null) {
            return;
        }
        // fromTip stops the coming camera-finish callback from geocoding and overwriting the tip
        // row built here.
        fromTip = true;
        tipName = tip.getName();
        centerPoint = tip.getPoint();
        selectedItem = new PoiItem("tip", centerPoint, tipName, tip.getAddress());
        selectedItem.setCityName(tip.getDistrict());
        selectedItem.setAdName("");
        resultItems.clear();
        poiAdapter.setSelectedPosition(0);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerPoint.getLatitude(),
                centerPoint.getLongitude()), (float) 16.0));
        // The keyboard is shown and then hidden for the search box before the POI search starts.
        restartInput(searchInput);
        // 搜索地址
        searchPois();
    }

    //重启输入
    private void restartInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Show the soft keyboard so that you can inspect the contents
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        // To dismiss the keyboard once the user has finished supplying the input.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
