/*
 * Recounts a checklist response's items off the main thread and reports how complete the response
 * is. validate builds the business-logic objects, asks categoryBL how many items in each category
 * still need validation, and recalculates per-category scores if the checklist shows them. It then
 * saves the totals on the ChecklistResponse and reports a completion percentage. The work runs on
 * the RxJava io scheduler, and completion is delivered on the Android main thread through
 * ValidateChecklistCallback, also when an error occurs.
 */
package br.com.rz2.checklistfacil.asyncTask;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.businessLogic.CategoryBL;
import br.com.rz2.checklistfacil.businessLogic.CategoryResultBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ItemValidationBL;
import br.com.rz2.checklistfacil.businessLogic.NewActionBL;
import br.com.rz2.checklistfacil.businessLogic.NumericIntervalBL;
import br.com.rz2.checklistfacil.businessLogic.PartialBL;
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ValidationBL;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CategoryResultLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public abstract class ValidateChecklistDataTask {
	/**
	 * categories may be null, in which case the per-category work is skipped; checklistResponseId
	 * selects the response row that is read here and then updated.
	 */
	public static void validate(CategoryBL categoryBL, final List<Category> categories, final int checklistResponseId, final ValidateChecklistCallback callback) {
		Single
                .fromCallable(() -> {
                    // The business-logic and repository objects are created inside the callable,
                    // so each call builds new ones on the io thread and no run shares them with
                    // another.
                    ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
                    ItemBL itemBL = new ItemBL(new ItemLocalRepository());
                    ItemResponseOptionBL itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository());
                    ActionPlanResponseBL actionPlanResponseBL = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository());
                    ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
                    ItemValidationBL itemValidationBL = new ItemValidationBL(new ItemValidationLocalRepository(MyApplication.getAppContext()));
                    SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository());
                    ProductBL productBL = new ProductBL(new ProductLocalRepository());
                    NumericIntervalBL numericIntervalBL = new NumericIntervalBL(new NumericIntervalLocalRepository());

                    // ValidationBL receives the same item, response and product objects created
                    // above, so totalItemsNotValidate below works against one consistent set of
                    // them.
                    ValidationBL validationBL = new ValidationBL(
                            new NewActionBL(), itemResponseBL, actionPlanResponseBL, itemResponseFileBL, itemValidationBL, itemBL, signResponseBL, productBL, numericIntervalBL
                    );


                    ChecklistResponseLocalRepository checklistResponseRepository = new ChecklistResponseLocalRepository();
                    // Loaded once: its checklist id drives each category count, and the same
                    // object receives the totals at the end.
                    ChecklistResponse checklistResponse = checklistResponseRepository.getById(checklistResponseId);
                    PartialBL partialBL = new PartialBL(checklistResponse);
                    CategoryResultBL categoryResultBL = new CategoryResultBL(new CategoryResultLocalRepository());

                    int totalToValidate = 0;
                    // Held as a float so that the percentage division below is done in floating
                    // point.
                    float totalItems = itemResponseBL.countVisibleItemResponsesByChecklistResponseId(checklistResponseId);

                    if(categories != null) {
                        for (Category category : categories) {
                            // The category's count is read right after this call on the same
                            // category object, so this call has to come first.
                            categoryBL.totalItemsNotValidate(
                                    category,
                                    checklistResponse.getChecklistId(),
                                    checklistResponseId,
                                    itemBL,
                                    itemResponseBL,
                                    validationBL
                            );
                            //get total items to validate per category
                            totalToValidate += category.getTotalToValidate();
                            // A failure in the score step is printed and skipped, so one
                            // category's error does not change the counts or stop later
                            // categories; the isShowCategoryScore check sits inside the try as
                            // well.
                            try {
                                if (checklistResponse.getChecklist().isShowCategoryScore()) {
                                    partialBL.calculatePartialAreaPoints(
                                            category.getId(),
                                            itemResponseBL,
                                            itemResponseOptionBL,
                                            categoryResultBL, 0.0
                                    );
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The float total is cast back to int, and totalToValidate is stored as the
                    // validated-items value.
                    checklistResponse.setTotalItems((int) totalItems);
                    checklistResponse.setValidatedItems(totalToValidate);
                    // The row is saved before the percentage callback, so the stored totals are in
                    // place even if the callback fails.
                    checklistResponseRepository.updateChecklistResponse(checklistResponse);

                    // Takes the share of items left to validate away from 100 and floors it: 7
                    // left out of 30 gives 100 - 700/30 = 76.67, reported as 76. With 0 items and
                    // 0 left, the division gives NaN and the cast gives 0; with 0 items and some
                    // left, it gives negative infinity and the cast gives Integer.MIN_VALUE.
                    int percentFinish = (int) Math.floor(100 - ((totalToValidate * 100) / totalItems));
                    // Runs on the io thread, not the main thread, and before onTaskCompleted.
                    callback.onPercentChecklistChanged(percentFinish);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    // Placed after observeOn, so errors from the callable are handled on the main
                    // thread: they are printed, sent to Crashlytics and turned into a false
                    // result.
                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    if(callback != null) {
                        callback.onTaskCompleted();
                    }
                    return false;
                })
                .subscribe(value -> {
                    // Receives each result on the main thread, either the true from the callable
                    // or the false from onErrorReturn.
                    if(callback != null) {
                        callback.onTaskCompleted();
                    }
                });
	}

    /**
     * Implemented by callers of validate: onPercentChecklistChanged carries the percentage
     * computed above, and onTaskCompleted marks the end of a run.
     */
    public interface ValidateChecklistCallback {
        void onPercentChecklistChanged(int percent);
        void onTaskCompleted();
    }
}
