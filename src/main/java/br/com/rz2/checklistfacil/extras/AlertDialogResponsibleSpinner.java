/*
 * Shows a dialog listing the users who can be chosen as responsible, optionally searchable and
 * with up to three buttons. When the instance has the action-plan flag and the session user has
 * action plans, an online device fetches every page from UserResponsibleRestClient in sequence,
 * accumulating into responsibleList before showing it; offline, the list comes from the local
 * repository with a hint. Otherwise the list is empty. Callers use newInstance, setAdapter and the
 * setters, then showDialog, and onCreateDialog builds the view through setLayout.
 */
package br.com.rz2.checklistfacil.extras;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.UserResponsibleSpinnerAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ResponsibleBL;
import br.com.rz2.checklistfacil.entity.AbstractResponsible;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.entity.UserResponsible;
import br.com.rz2.checklistfacil.network.retrofit.clients.UserResponsibleRestClient;
import br.com.rz2.checklistfacil.network.retrofit.responses.UserResponsibleResponse;
import br.com.rz2.checklistfacil.repository.local.ResponsibleLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import location3.ConnectivityChecker;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * All configuration lives in instance fields set by the builder-style setters before showDialog. A
 * fragment recreated through the no-argument constructor has none of it.
 */
@Instrumented
public class AlertDialogResponsibleSpinner extends DialogFragment implements TraceFieldInterface {

    private String title;
    private String subtitle;
    private String positiveButtonText;
    private String neutralButtonText;
    private String clearButtonText;
    private String hint;
    private boolean isCancelable = true;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener neutralListener;
    private DialogInterface.OnClickListener clearListener;
    private boolean searchable = false;
    /**
     * Created in onCreateDialog after setLayout has already started loadUsers. The network
     * callbacks are delivered later through the main thread, so they find the list already
     * created.
     */
    private List responsibleList;
    /**
     * Must be supplied through setAdapter before the dialog is created, because populateList and
     * showResponsibles call it without a null check.
     */
    private UserResponsibleSpinnerAdapter adapter;
    private FragmentManager fragmentManager;
    private ChecklistResponse checklistResponse;
    private boolean hasActionPlan = false;

    // Tracing hook of TraceFieldInterface; no trace is kept here.
    @Override
    public void _nr_setTrace(Trace trace) {
    }

    /**
     * Every element must be a Responsible, or the cast throws ClassCastException. The adapter then
     * receives the list that was passed in.
     */
    private void populateList(View layout, List responsibleList) {
        List<AbstractResponsible> responsibles = new ArrayList<>();
        for (Object r : responsibleList) {
            AbstractResponsible abstractResponsible = (Responsible) r;
            AbstractResponsible dummy = new UserResponsible();
            dummy.setName(abstractResponsible.getName());
            responsibles.add(dummy);
        }
        adapter.setAbstractResponsibleList(responsibleList);
        RecyclerView recyclerView = layout.findViewById(R.id.options);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Wires the list without any cast, so it accepts the items returned by the network payload.
     */
    private void showResponsibles(View layout, List responsibleList) {
        adapter.setAbstractResponsibleList(responsibleList);
        RecyclerView recyclerView = layout.findViewById(R.id.options);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shown only on the offline path. The string resource is rendered as HTML.
     */
    private void showActionPlanHint(View layout) {
        layout.findViewById(R.id.offline_add_actions_plan_hint).setVisibility(View.VISIBLE);

        TextView oflineHint = layout.findViewById(R.id.offline_hint3);
        oflineHint.setText(Html.fromHtml(MyApplication.getAppContext().getString(R.string.offline_hint2)));
    }

    private void setLayout(View layout) {

        if (title != null) {
            TextView tvTitle = layout.findViewById(R.id.title);
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (subtitle != null) {
            TextView tvSubtitle = layout.findViewById(R.id.subtitle);
            tvSubtitle.setText(subtitle);
            tvSubtitle.setVisibility(View.VISIBLE);
        }

        // Three paths: action plan with a connection fetches from the network starting at page 1;
        // action plan offline shows local users plus the hint; anything else shows an empty list.
        if (hasActionPlan && SessionRepository.getSession().isHasActionPlanUser()) {
            if (ConnectivityChecker.isConnected()) {
                // The spinner stays visible until the last page arrives, the payload is null, or
                // the request fails.
                layout.findViewById(R.id.load_users_loading).setVisibility(View.VISIBLE);
                loadUsers(layout, 1);
            } else {
                populateList(layout, loadLocalUsers());
                showActionPlanHint(layout);
            }
        } else {
            populateList(layout, new ArrayList<>());
        }

        if (searchable) {
            TextInputEditText searchField = layout.findViewById(R.id.search);
            searchField.setVisibility(View.VISIBLE);
            if (hint != null) {
                searchField.setHint(hint);
            }
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filters on each keystroke, with no delay.
                    if (adapter != null) {
                        adapter.getFilter().filter(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // A searchable dialog hides the subtitle even when setSubtitle supplied one.
            TextView subtitle = layout.findViewById(R.id.subtitle);
            subtitle.setVisibility(View.GONE);

            final RecyclerView recyclerView = layout.findViewById((R.id.options));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard closes as
                    // soon as the user drags the list.
                    if (newState == 1) {
                        MiscUtils.closeKeyboard(searchField);
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } else {
            ((TextInputEditText) layout.findViewById(R.id.search)).setVisibility(View.GONE);
            ((TextView) layout.findViewById(R.id.subtitle)).setVisibility(View.VISIBLE);
        }

    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread. Each
     * page triggers the next call from onUsersLoaded.
     */
    private void loadUsers(View layout, int page) {
        new UserResponsibleRestClient().getUserResponsibles(checklistResponse.getChecklist().getId(), checklistResponse.getUnityId(), page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        userResponsibleResponse -> this.onUsersLoaded(layout,userResponsibleResponse),
                        throwable -> onUsersLoadFailed(layout, throwable)
                );

    }

    /**
     * An empty local result gets a single placeholder with id -1 and type "user". Any exception
     * yields an empty list instead of propagating.
     */
    private List loadLocalUsers() {
        try {
            List courseOfActionUser = new ResponsibleBL(new ResponsibleLocalRepository(MyApplication.getAppContext())).getUsersFromLocalRepository();
            if (courseOfActionUser.isEmpty()) {
                Responsible responsible = new Responsible();
                responsible.setId(-1);
                responsible.setName("");
                responsible.setType("user");
                courseOfActionUser.add(responsible);
            }
            return courseOfActionUser;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Appends each page, then either shows the list or requests currentPage + 1. For example, with
     * lastPage 3: page 1 requests 2, page 2 requests 3, and page 3 matches, so the list is shown
     * and the spinner hidden. The pages are compared with equals.
     */
    private void onUsersLoaded(View layout, UserResponsibleResponse userResponsibleResponse) {
        if (userResponsibleResponse != null && userResponsibleResponse.isSuccess()) {
            if (userResponsibleResponse.getPayload() != null) {
                responsibleList.addAll(userResponsibleResponse.getPayload().getUserResponsibles());
                if (userResponsibleResponse.getPayload().getLastPage().equals(userResponsibleResponse.getPayload().getCurrentPage())) {
                    showResponsibles(layout, responsibleList);
                    layout.findViewById(R.id.load_users_loading).setVisibility(View.GONE);
                } else {
                    loadUsers(layout, userResponsibleResponse.getPayload().getCurrentPage() + 1);
                }
            } else {
                layout.findViewById(R.id.load_users_loading).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only hides the spinner. The throwable is not used and nothing is retried.
     */
    private static void onUsersLoadFailed(View view, Throwable throwable) {
        view.findViewById(R.id.load_users_loading).setVisibility(View.GONE);
    }

    public void setAdapter(UserResponsibleSpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * checklistResponse supplies the checklist id and unity id that loadUsers sends.
     */
    public static AlertDialogResponsibleSpinner newInstance(FragmentManager fragmentManager, ChecklistResponse checklistResponse, boolean hasActionPlan) {
        AlertDialogResponsibleSpinner newInstance = new AlertDialogResponsibleSpinner();
        newInstance.fragmentManager = fragmentManager;
        newInstance.checklistResponse = checklistResponse;
        newInstance.hasActionPlan = hasActionPlan;
        return newInstance;
    }


    public AlertDialogResponsibleSpinner setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        neutralButtonText = text;
        neutralListener = listener;
        return this;
    }

    public AlertDialogResponsibleSpinner setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveButtonText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialogResponsibleSpinner setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AlertDialogResponsibleSpinner setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogResponsibleSpinner showDialog() {
        show(fragmentManager, "");
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.component_alert_dialog_responsible_spinner, null);
        this.setLayout(layout);
        setActions(builder);
        builder.setView(layout);
        responsibleList = new ArrayList();
        setCancelable(isCancelable);
        return builder.create();
    }

    /**
     * The clear action is shown as the negative button, and each button appears only when both its
     * text and its listener are set.
     */
    private void setActions(AlertDialog.Builder builder) {
        if (positiveButtonText != null && positiveListener != null)
            builder.setPositiveButton(positiveButtonText, positiveListener);

        if (neutralButtonText != null && neutralListener != null)
            builder.setNeutralButton(neutralButtonText, neutralListener);

        if (clearButtonText != null && clearListener != null)
            builder.setNegativeButton(clearButtonText, clearListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The button exists by onStart because the dialog has already been shown, so it can be
        // greyed here.
        if (neutralButtonText != null) {
            AlertDialog d = (AlertDialog)getDialog();
            final Button neutralButton = d.getButton(Dialog.BUTTON_NEUTRAL);
            neutralButton.setTextColor(Color.GRAY);
        }
    }

    public AlertDialogResponsibleSpinner setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public AlertDialogResponsibleSpinner setIsCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        return this;
    }

    public AlertDialogResponsibleSpinner setClearButton(String text, DialogInterface.OnClickListener listener) {
        clearButtonText = text;
        clearListener = listener;
        return this;
    }

    public AlertDialogResponsibleSpinner setSearchable(boolean searchable) {
        this.searchable = searchable;
        return this;
    }
}
