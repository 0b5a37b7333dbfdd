/*
 * Lets the user narrow a unit list by region, unit type, country, state and city, or pick one unit
 * directly by typing part of its address. onCreate reads earlier selections from the launching
 * intent, fills each selector from local repositories, then wires the address search. Each text
 * change runs a paged query on an IO thread and shows matching address strings in a recycler list
 * that loads more pages on scroll. Country, state and city are chained: a new country reloads
 * states, a new state reloads cities, and changing a parent resets its children. onFilterClicked
 * returns either the matched unit id or the chosen ids plus their positions.
 */
package br.com.rz2.checklistfacil.activity;

import io.reactivex.Observable;

import br.com.rz2.checklistfacil.databinding.ActivityUnitFilterBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.StringSpinnerAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.CityBL;
import br.com.rz2.checklistfacil.businessLogic.CountryBL;
import br.com.rz2.checklistfacil.businessLogic.RegionBL;
import br.com.rz2.checklistfacil.businessLogic.StateBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.businessLogic.UnitTypeBL;
import br.com.rz2.checklistfacil.entity.Address;
import br.com.rz2.checklistfacil.entity.City;
import br.com.rz2.checklistfacil.entity.Country;
import br.com.rz2.checklistfacil.entity.Region;
import br.com.rz2.checklistfacil.entity.State;
import br.com.rz2.checklistfacil.entity.UnitType;
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner;
import br.com.rz2.checklistfacil.extras.StateAdapter;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.CityLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CountryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RegionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.StateLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitTypeLocalRepository;
import br.com.rz2.checklistfacil.utils.LocaleUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import br.com.rz2.checklistfacil.adapter.CityChoiceAdapter;
import io.reactivex.schedulers.Schedulers;

public class UnitFilterActivity extends BaseActivity {


    /**
     * Each position key is both read from the launching intent and written into the result, so a
     * caller can hand the returned positions back to reopen the screen with the same choices.
     */
    public static final String EXTRA_REGION_POSITION = "extra_region_position";
    public static final String EXTRA_UNIT_TYPE_POSITION = "extra_unit_type_position";
    public static final String EXTRA_COUNTRY_POSITION = "extra_country_position";
    public static final String EXTRA_STATE_POSITION = "extra_state_position";
    public static final String EXTRA_CITY_POSITION = "extra_city_position";

    /**
     * For the three real spinners, position 0 is the placeholder entry added first, so position p
     * maps to entity index p - 1. State and city positions are indexes into the list shown in
     * their dialogs.
     */
    private int regionSelectedPosition;
    private int unitTypeSelectedPosition;
    private int countrySelectedPosition;
    private int stateSelectedPosition;
    private int citySelectedPosition;
    private List<Region> regionList;
    private List<UnitType> unitTypeList;
    private List<Country> countryList;
    /**
     * Ids sent back as filters; 0 means nothing is chosen for that level.
     */
    private int countrySelectedId;
    private int stateSelectedId;
    private int citySelectedId;

    public static final String EXTRA_SELECTED_UNIT_ID = "extra_selected_unit_id";

    private ActivityUnitFilterBinding binding;
    private Disposable disposable;
    private UnitBL unityBl;

    /**
     * Unit picked through the address search; -1 means the typed text matches no suggestion. Any
     * value above -1 makes onFilterClicked return only this id.
     */
    private int unitSelectedId = -1;

    private static final int PAGINATION_LIMIT = 50;

    /**
     * Offset of the next address page. 0 means a fresh search whose result replaces the list; any
     * other value appends to it.
     */
    private int mCurrentOffset;

    private int mPreviousTotal;
    private int mVisibleItemCount;
    private int mFirstVisibleItem;
    private int mTotalItemCount;
    /**
     * Set when the scroll listener requests a page and cleared by the query's subscriber, so a
     * fast scroll cannot start a second request for the same offset.
     */
    private boolean mIsLoading = false;
    private StringSpinnerAdapter adapter;
    private List<Address> addressList;
    /**
     * Kept index-aligned with addressList: entry i is addressList.get(i).toString().
     * checkSelectedAddress depends on this to map a typed string back to its address.
     */
    private List<String> addressStringList = new ArrayList<>();
    private String query = "";


    /**
     * putExtra stores each Integer as is. onCreate reads them back with getInt and a default of 0,
     * so a null position comes back as 0, the placeholder.
     */
    public static Intent getIntentFromUnitListComposeActivity(Context context, Integer regionPosition,
                                                       Integer unitTypePosition,
                                                       Integer countryPosition,
                                                       Integer statePosition,
                                                       Integer cityPosition) {
        Intent intent = new Intent(context, UnitFilterActivity.class);
        intent.putExtra(EXTRA_REGION_POSITION, regionPosition);
        intent.putExtra(EXTRA_UNIT_TYPE_POSITION, unitTypePosition);
        intent.putExtra(EXTRA_COUNTRY_POSITION, countryPosition);
        intent.putExtra(EXTRA_STATE_POSITION, statePosition);
        intent.putExtra(EXTRA_CITY_POSITION, cityPosition);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        // Layout resource id, also used by onCreate when it inflates through DataBindingUtil.
        return 2131558497;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resizes the window instead of covering it when the keyboard opens, so the address
        // suggestions stay reachable while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Every later view access goes through binding, so it must be set before any spinner is
        // filled.
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
        binding.setLifecycleOwner(this);
        binding.setHandlers(this);

        // Tapping the overlay only hides the suggestions. The typed text and any matched unit are
        // kept.
        binding.addressListOverlay.setOnClickListener(v -> binding.addressListContainer.setVisibility(View.GONE));

        String systemColor = SessionManager.getSystemColor();

        // The session color is applied only when it is longer than three characters; a null or
        // shorter value keeps the default look.
        if (systemColor != null && systemColor.length() > 3) {
            ScreenUtils screenUtils = new ScreenUtils(systemColor, getWindow());
            screenUtils.changeColor(
                    this.getSupportActionBar(),
                    binding.actionBar.toolbar);
            screenUtils.changeButtonBackgroundColor(binding.buttonFilter);

            binding.addressEditText.setHighlightColor(Color.parseColor(systemColor));
        }

        // Only the container is hidden. The unit-type spinner is still filled below, and
        // onFilterClicked still reads it.
        if (!SessionManager.hasUnitType()) {
            binding.unitContainer.setVisibility(View.GONE);
        }

        Bundle extras = getIntent().getExtras();
        // Without extras every position stays 0, so all selectors start on their placeholders.
        if (extras != null) {
            regionSelectedPosition = extras.getInt(EXTRA_REGION_POSITION, 0);
            unitTypeSelectedPosition = extras.getInt(EXTRA_UNIT_TYPE_POSITION, 0);
            countrySelectedPosition = extras.getInt(EXTRA_COUNTRY_POSITION, 0);
            stateSelectedPosition = extras.getInt(EXTRA_STATE_POSITION, 0);
            citySelectedPosition = extras.getInt(EXTRA_CITY_POSITION, 0);
        }

        // Positions are restored before the spinners are filled so each setSelection call can
        // apply them. When the state and city loaders run here, the country, state and city ids
        // are still 0. The country spinner's listener reloads states once it reports a real
        // selection.
        addItemsOnSpinnerRegions();
        addItemsOnSpinnerUnitTypes();
        addItemsOnSpinnerCountries();
        addItemsOnSpinnerStates();
        addItemsOnSpinnerCities();

        setup();
    }

    private void setup() {
        // The adapter must exist before the text watcher is attached, because the query subscriber
        // writes into it.
        initRecyclerView();
        setupDoAfterTextChange();
    }

    private void setupDoAfterTextChange() {
        binding.addressEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence characters, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence characters, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The field is updated first so checkSelectedAddress compares against the new
                // text.
                query = editable.toString();
                // Choosing a suggestion sets the edit text to that exact string, which re-enters
                // this watcher and matches it here. Any later edit that breaks the exact match
                // resets the unit to -1.
                checkSelectedAddress();
                // An empty query hides the list. A query of one to three characters starts no
                // search and leaves the list as it was. For example, "Rua" does nothing, while
                // "Rua " (four characters) starts a new first-page search.
                if (query.isEmpty()) {
                    binding.addressListContainer.setVisibility(View.GONE);
                } else if (query.length() > 3) {
                    // Drops the in-flight request so a page for older text cannot arrive after the
                    // result for the new text.
                    if (disposable != null) disposable.dispose();
                    // Starting at 0 tells the subscriber to replace the list instead of appending
                    // to it.
                    mCurrentOffset = 0;
                    queryAddress();
                }
            }
        });
    }

    private void queryAddress() {
        getAddressListTask();
    }

    private void getAddressListTask() {
        // Any failure in the query, including one while building UnitBL, becomes an empty list.
        // The subscriber therefore always receives a list, and an empty first page hides the
        // suggestions.
        disposable = Observable.fromCallable(() -> {
                    List<Address> list;
                    try {
                        list = getUnitBL()
                                .getAddressFilteredPaginationList(query.trim(), PAGINATION_LIMIT, mCurrentOffset);
                    } catch (Exception e) {
                        list = new ArrayList<>();
                        e.printStackTrace();
                    }
                    return list;
                })
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The offset is read when the result arrives. For example, a first search at
                    // offset 0 shows 50 rows; a scroll then sets the offset to 50, and the next
                    // page is appended, giving 100 rows.
                    if (mCurrentOffset == 0) {
                        setAddresslist(list);
                        setListStringFromAddresses(list);
                        adapter.addAllList(addressStringList);
                    } else {
                        List<String> pageStrings = list.stream().map(Address::toString).collect(Collectors.toList());
                        // New combined lists are built so addressList and addressStringList grow
                        // together and stay index-aligned. The adapter receives only the new
                        // page's strings.
                        List<Address> allAddresses = new ArrayList<>(addressList);
                        allAddresses.addAll(list);
                        List<String> allStrings = new ArrayList<>(addressStringList);
                        allStrings.addAll(pageStrings);
                        setAddresslist(allAddresses);
                        addressStringList = allStrings;
                        adapter.addList(pageStrings);
                    }
                    // Visibility follows the accumulated list, not only the latest page.
                    binding.addressListContainer.setVisibility(addressStringList.isEmpty() ? View.GONE : View.VISIBLE);
                    // Clearing the flag lets the scroll listener request the next page.
                    mIsLoading = false;
                });
    }

    /**
     * Replaces the string list wholesale. The new list object is what offset-0 results pass to the
     * adapter.
     */
    private void setListStringFromAddresses(List<Address> addresses) {
        addressStringList = addresses.stream().map(Address::toString).collect(Collectors.toList());
    }

    private void setAddresslist(List<Address> addresses) {
        addressList = addresses;
    }

    private void initRecyclerView() {
        // A tap writes the chosen string into the edit text. That fires the text watcher, which
        // sets unitSelectedId through the exact-match lookup, and then the list is hidden.
        adapter = new StringSpinnerAdapter(addressStringList, -1, position -> {
            binding.addressEditText.setText(addressStringList.get(position));
            binding.addressListContainer.setVisibility(View.GONE);
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.addressRecyclerView.setLayoutManager(mLayoutManager);

        binding.addressRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Loads the next page when scrolling down close to the end of the list
                if (dy > 0) {
                    // Counts are taken from the layout manager each time the list scrolls down.
                    mVisibleItemCount = mLayoutManager.getChildCount();
                    mTotalItemCount = mLayoutManager.getItemCount();
                    mFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                    if (mIsLoading) {
                        if (mTotalItemCount > mPreviousTotal) {
                            mPreviousTotal = mTotalItemCount;
                        }
                    }
                    // A new page is requested when the rows past the visible window are no more
                    // than first visible + visible. For example, with 50 rows, 8 visible and the
                    // first visible at 34: 50 - 8 = 42 and 34 + 8 = 42, so a request starts.
                    if (!mIsLoading && (mTotalItemCount - mVisibleItemCount)
                            <= (mFirstVisibleItem + mVisibleItemCount)) {

                        mIsLoading = true;

                        // The next offset equals the number of rows already shown, so pages follow
                        // on without gaps or overlap.
                        mCurrentOffset = adapter.getItemCount();
                        queryAddress();
                    }
                }
            }
        });

        binding.addressRecyclerView.setAdapter(adapter);
    }


    /**
     * The typed text must equal a suggestion exactly. indexOf returns the first match, so with
     * duplicate strings the unit of the earliest one is taken. For example, text matching entry 3
     * selects addressList.get(3).getUnityId().
     */
    private void checkSelectedAddress() {
        if (addressStringList != null && !addressStringList.isEmpty()) {
            int selectedIndex = addressStringList.indexOf(query);
            if (selectedIndex > -1) {
                unitSelectedId = addressList.get(selectedIndex).getUnityId();
            } else {
                unitSelectedId = -1;
            }
        } else {
            unitSelectedId = -1;
        }
    }


    /**
     * When the session has no regions, or the local list is empty, the spinner stays hidden and
     * unfilled. onFilterClicked then sends region id 0.
     */
    public void addItemsOnSpinnerRegions() {
        if (!SessionManager.hasRegion()) {
            binding.regionContainer.setVisibility(View.GONE);
            return;
        } else {
            binding.regionContainer.setVisibility(View.VISIBLE);
        }

        List<String> list;
        try {
            RegionBL regionBL = new RegionBL(new RegionLocalRepository(MyApplication.getAppContext()));
            list = new ArrayList<>();
            // The placeholder at index 0 shifts every region to spinner position index + 1.
            list.add(getResources().getString(2132019127));
            regionList = regionBL.getRegionsFromLocalRepository();
            if (regionList.isEmpty()) {
                binding.regionContainer.setVisibility(View.GONE);
                return;
            }
            for (Region r : regionList) {
                list.add(r.getName());
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.regionSpinner.setAdapter(dataAdapter);
            // Restores the position passed in by the caller.
            binding.regionSpinner.setSelection(regionSelectedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same shape as the region spinner: the placeholder comes first, then names in repository
     * order. The container's visibility is handled in onCreate.
     */
    public void addItemsOnSpinnerUnitTypes() {

        List<String> list;
        try {
            UnitTypeBL unitTypeBL = new UnitTypeBL(new UnitTypeLocalRepository(MyApplication.getAppContext()));
            list = new ArrayList<>();
            list.add(getResources().getString(2132019127));
            unitTypeList = unitTypeBL.getUnitTypesFromLocalRepository();
            for (UnitType r : unitTypeList) {
                list.add(r.getName());
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.unitTypeSpinner.setAdapter(dataAdapter);
            binding.unitTypeSpinner.setSelection(unitTypeSelectedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lists the countries returned by getCountriesInUnits. Each name comes from the language id: 1
     * uses getNameBr, 2 getNameEs and 3 getNameEn.
     */
    private void addItemsOnSpinnerCountries() {
        try {
            CountryBL countryBL = new CountryBL(new CountryLocalRepository(MyApplication.getAppContext()));
            List<String> list = new ArrayList<>();
            list.add(getResources().getString(2132019127));
            countryList = countryBL.getCountriesInUnits();

            int language = LocaleUtil.getCurrentLanguageId();

            for (Country country : countryList) {
                if (language == 1) {
                    list.add(country.getNameBr());
                } else if (language == 2) {
                    list.add(country.getNameEs());
                } else if (language == 3) {
                    list.add(country.getNameEn());
                }
            }


            ArrayAdapter<String> adapterList = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
            adapterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spinnerCountry.setAdapter(adapterList);
            binding.spinnerCountry.setSelection(countrySelectedPosition);
            // Selecting position 0 sets the country id to 0. Any other position p takes
            // countryList.get(p - 1) and reloads states; for example, position 2 selects the
            // second country.
            binding.spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner's first report repeats the restored position, so restored state
                    // and city positions survive it. Only a real change resets them and hides the
                    // city section.
                    if (position != countrySelectedPosition) {
                        countrySelectedPosition = position;
                        stateSelectedId = 0;
                        stateSelectedPosition = 0;
                        citySelectedId = 0;
                        citySelectedPosition = 0;
                        binding.linearLayoutCity.setVisibility(View.GONE);
                    }
                    if (position == 0) {
                        countrySelectedId = 0;
                    } else {
                        countrySelectedId = countryList.get(position - 1).getId();
                        addItemsOnSpinnerStates();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads states for the current country id and hides the section when there are none. A
     * restored position above 0 is looked up in the new list so its id and name come back.
     */
    private void addItemsOnSpinnerStates() {
        try {
            StateBL stateBL = new StateBL(new StateLocalRepository(MyApplication.getAppContext()));
            List<State> stateList = stateBL.getStatesInUnitsByCountryId(countrySelectedId);

            if (stateList.size() == 0) {
                binding.linearLayoutState.setVisibility(View.GONE);
                return;
            }

            binding.linearLayoutState.setVisibility(View.VISIBLE);

            binding.textViewSpinnerForState.setText(getString(2132019127));

            if (stateSelectedPosition > 0) {
                State selecteState = stateList.get(stateSelectedPosition);
                stateSelectedId = selecteState.getId();
                binding.textViewSpinnerForState.setText(selecteState.getName());
            }

            // Each call replaces the click listener, so the dialog always uses the latest
            // stateList. A new dialog is built on each tap.
            binding.textViewSpinnerForState.setOnClickListener(v -> {

                AlertDialogSpinner alertDialogSpinner = AlertDialogSpinner.newInstance(getSupportFragmentManager())
                        .setTitle(getString(2132018525))
                        .setMessage(getString(2132019127))
                        .setClearButton(getString(2132019018), (dialog, which) -> dialog.dismiss());

                StateAdapter stateAdapter =
                        new StateAdapter(stateList, stateSelectedId, position -> {
                            State selectedState = stateList.get(position);

                            binding.textViewSpinnerForState.setText(selectedState.getName());
                            if (selectedState.getId() != stateSelectedId) {
                                citySelectedId = 0;
                                citySelectedPosition = 0;
                            }
                            stateSelectedId = selectedState.getId();
                            stateSelectedPosition = position;

                            addItemsOnSpinnerCities();

                            alertDialogSpinner.dismiss();
                        });

                alertDialogSpinner.setStateAdapter(stateAdapter);

                // The neutral button clears both state and city and hides the city section. The
                // clear button only closes the dialog.
                alertDialogSpinner.setNeutralButton(getString(2132018268), (dialog, which) -> {
                    binding.textViewSpinnerForState.setText(getString(2132018499));
                    stateSelectedId = 0;
                    stateSelectedPosition = 0;

                    citySelectedId = 0;
                    citySelectedPosition = 0;
                    binding.linearLayoutCity.setVisibility(View.GONE);

                    alertDialogSpinner.dismiss();
                });

                alertDialogSpinner.showDialog();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the state loader, keyed on stateSelectedId. It runs again after each state pick.
     */
    private void addItemsOnSpinnerCities() {
        try {
            CityBL cityBL = new CityBL(new CityLocalRepository(MyApplication.getAppContext()));
            List<City> cityList = cityBL.getCitiesInUnitsByStateId(stateSelectedId);

            if (cityList.size() == 0) {
                binding.linearLayoutCity.setVisibility(View.GONE);
                return;
            }

            binding.linearLayoutCity.setVisibility(View.VISIBLE);

            binding.textViewSpinnerForCity.setText(getString(2132019127));

            if (citySelectedPosition > 0) {
                // The restored city position indexes the freshly loaded list, which also restores
                // citySelectedId.
                City selectedCity = cityList.get(citySelectedPosition);
                citySelectedId = selectedCity.getId();
                binding.textViewSpinnerForCity.setText(selectedCity.getName());
            }

            binding.textViewSpinnerForCity.setOnClickListener(v -> {
                AlertDialogSpinner alertDialogSpinner = AlertDialogSpinner.newInstance(getSupportFragmentManager())
                        .setTitle(getString(2132018267))
                        .setMessage(getString(2132019127))
                        .setClearButton(getString(2132019018), (dialog, which) -> dialog.dismiss());

                CityChoiceAdapter cityAdapter =
                        new CityChoiceAdapter(cityList, citySelectedId, position -> {
                            City selectedCity = cityList.get(position);

                            binding.textViewSpinnerForCity.setText(selectedCity.getName());
                            citySelectedId = selectedCity.getId();
                            citySelectedPosition = position;

                            alertDialogSpinner.dismiss();
                        });

                alertDialogSpinner.setListAdapter(cityAdapter);

                // Clears only the city; the state choice is kept.
                alertDialogSpinner.setNeutralButton(getString(2132018268), (dialog, which) -> {
                    binding.textViewSpinnerForCity.setText(getString(2132018499));
                    citySelectedId = 0;
                    citySelectedPosition = 0;

                    alertDialogSpinner.dismiss();
                });

                alertDialogSpinner.showDialog();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on first use, which happens inside the query callable on the IO thread, and then
     * reused for every page. A SQLException from building it is caught there.
     */
    private UnitBL getUnitBL() throws SQLException {
        if (unityBl == null) {
            unityBl = new UnitBL(new UnitLocalRepository(MyApplication.getAppContext()));
        }

        return unityBl;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open suggestion list and only leaves the screen when the list is
        // hidden.
        if (binding.addressListContainer.getVisibility() == View.VISIBLE) {
            binding.addressListContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(2132017265);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Disposing stops a pending query from writing to views after the activity is
            // destroyed. Any error while disposing is saved through MiscUtils.
            if (disposable != null) disposable.dispose();
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("UnitFilterActivity - onDestroy", e.getMessage(), "Exception when trying to dispose disposable.");
        }
    }

    /**
     * Resetting the country spinner to 0 sets its id to 0 through its listener, and state and city
     * are cleared directly here.
     */
    public void onClearClicked(View view) {
        binding.regionSpinner.setSelection(0);
        binding.unitTypeSpinner.setSelection(0);
        binding.spinnerCountry.setSelection(0);

        binding.textViewSpinnerForState.setText(getString(2132018499));
        stateSelectedId = 0;
        stateSelectedPosition = 0;

        binding.textViewSpinnerForCity.setText(getString(2132018499));
        citySelectedId = 0;
        citySelectedPosition = 0;

        // Clearing the text also drops the unit chosen from the suggestions; the empty query only
        // hides the suggestion list.
        binding.addressEditText.setText(null);
        unitSelectedId = -1;
        // Fresh empty lists make checkSelectedAddress find no match until a new search fills them.
        addressStringList = new ArrayList<>();
        addressList = new ArrayList<>();
    }

    public void onFilterClicked(View view) {
        // A matched unit takes priority: only its id is returned and every other filter is
        // ignored.
        if (unitSelectedId > -1) {
            Intent data = new Intent();
            data.putExtra(EXTRA_SELECTED_UNIT_ID, unitSelectedId);

            setResult(Activity.RESULT_OK, data);
            finish();
            return;
        }

        Region region = null;
        UnitType unitType = null;

        // The region is found by comparing the spinner's text with region names, and the first
        // equal name wins. The placeholder matches no region in the usual case, which leaves
        // region null.
        if (SessionManager.hasRegion() && !regionList.isEmpty()) {
            String selectedRegionString = binding.regionSpinner.getSelectedItem().toString();
            for (Region r : regionList) {
                if (r.getName().equals(selectedRegionString)) {
                    region = r;
                    break;
                }
            }
        }

        if (!unitTypeList.isEmpty()) {
            String selectedUnitTypeString = binding.unitTypeSpinner.getSelectedItem().toString();

            for (UnitType unitType1 : unitTypeList) {
                if (unitType1.getName().equals(selectedUnitTypeString)) {
                    unitType = unitType1;
                    break;
                }
            }
        }

        // 0 stands for "no filter" for every id in the result.
        int regionId = (region != null) ? region.getId() : 0;
        int unitTypeId = (unitType != null) ? unitType.getId() : 0;

        Intent returnIntent = new Intent();
        returnIntent.putExtra("extra_region", regionId);
        returnIntent.putExtra("extra_unit_type", unitTypeId);
        returnIntent.putExtra("extra_country", countrySelectedId);
        returnIntent.putExtra("extra_state", stateSelectedId);
        returnIntent.putExtra("extra_city", citySelectedId);

        // Region, unit type and country positions come from their spinners. State and city
        // positions come from the fields their dialogs update.
        returnIntent.putExtra(EXTRA_REGION_POSITION, binding.regionSpinner.getSelectedItemPosition());
        returnIntent.putExtra(EXTRA_UNIT_TYPE_POSITION, binding.unitTypeSpinner.getSelectedItemPosition());
        returnIntent.putExtra(EXTRA_COUNTRY_POSITION, binding.spinnerCountry.getSelectedItemPosition());
        returnIntent.putExtra(EXTRA_STATE_POSITION, stateSelectedPosition);
        returnIntent.putExtra(EXTRA_CITY_POSITION, citySelectedPosition);

        setResult(Activity.RESULT_OK, returnIntent);

        finish();
    }
}
