package br.com.rz2.checklistfacil.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.common.activities.BaseActivity;
import br.com.rz2.checklistfacil.databinding.ActivityPolicyBinding;
import br.com.rz2.checklistfacil.kotlin.terms.views.TermsActivity;
import br.com.rz2.checklistfacil.network.retrofit.clients.TermsRestClient;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.session.model.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Terms gate shown by the main screen while the session has not viewed the terms of use. Accept
 * sends "viewed and agreed", close sends "viewed" only; either way the session is updated once the
 * server has the answer, so the gate does not come back, and the screen closes.
 */
public class PolicyActivity extends BaseActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private ActivityPolicyBinding binding;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PolicyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.textViewDialogTitle.setText(R.string.settings_terms);
        binding.textViewAccept.setOnClickListener(view -> startActivity(new Intent(this, TermsActivity.class)));
        binding.buttonAccept.setOnClickListener(view -> sendTermsAnswer(true));
        binding.buttonClose.setOnClickListener(view -> sendTermsAnswer(false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    /**
     * On a network error the session keeps its flags, so the gate shows again on the next start.
     */
    private void sendTermsAnswer(boolean agreeTerms) {
        binding.buttonAccept.setEnabled(false);
        binding.buttonClose.setEnabled(false);
        Session session = SessionRepository.getSession();
        disposables.add(new TermsRestClient()
                .syncUsersAcceptTerms(String.valueOf(session.getUserId()), true, agreeTerms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    session.setViewTerms(true);
                    session.setAgreeTerms(agreeTerms);
                    SessionRepository.updateSession(session);
                    finish();
                }, error -> {
                    error.printStackTrace();
                    finish();
                }));
    }
}
