/*
 * Computes checklist grades and per-category partial grades from locally stored item responses,
 * and counts each simple-scale answer for the summary screen. Each grading method runs two passes.
 * The first pass fills the answer counters through mediaForItemResponse and builds the checklist
 * penalty in valuePenalty. The second pass turns each item's weight into points and adds what the
 * chosen answer or options are worth. By default, answered weights are scaled to share 100 points;
 * when the session says grades sum weights, raw weights are added instead, and both modes then
 * subtract the penalty and either round or apply the late-schedule discount. The counters, penalty
 * fields and media are never reset, so the count getters report what earlier calculation calls on
 * the same instance gathered.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.CategoryResult;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.entity.NumericInterval;
import br.com.rz2.checklistfacil.entity.SchedulePenality;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SchedulePenalityLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;

import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One instance is bound to a single checklist response, and that response's id keys every
 * repository lookup below.
 */
public class PartialBL extends BusinessLogic {

    /**
     * The response being graded. Its checklist supplies the penalty type, the penalty flag and the
     * configured answer values, and its dates drive the schedule discount.
     */
    private ChecklistResponse checklistResponse;
    /**
     * Running grade built by totalResults and totalResultsSumsWeight. It keeps its value between
     * calls and also holds the penalty and schedule discount once they are applied.
     */
    private double media = 0;
    private int checklistResponseId;
    /**
     * Answer counters filled by incrementValues. Option 6 is NA, 3 is good (yes on yes/no items),
     * 1 is bad (no on yes/no items), 2 is regular, 4 is medal and 5 is alert.
     */
    private int totalNA = 0;
    private int totalGood = 0;
    private int totalRegular = 0;
    private int totalBad = 0;
    private int totalMedal = 0;
    private int totalAlert = 0;
    private int totalYes = 0;
    private int totalNo = 0;
    private NumericIntervalBL numericIntervalBL;
    /**
     * Scratch list that is overwritten for each item during the numeric-interval checks, so
     * nothing in it carries over between items.
     */
    private List<NumericInterval> numericIntervals = new ArrayList<>();
    /**
     * Read once in the constructor, so a later change to the session setting does not affect an
     * existing instance.
     */
    private boolean hasNumericInterval = false;
    /**
     * Penalty subtracted from every grade. How it grows depends on the checklist penalty type, as
     * handled in calculateChecklistPenalty.
     */
    private double valuePenalty = 0;
    /**
     * Used only by the MEDIA penalty type, to keep the running average exact as items are added.
     */
    private double penaltySum = 0;
    private int penaltyQtde = 0;

    /**
     * Captures the response and its id, builds the numeric-interval lookup over a new local
     * repository and reads the numeric-interval flag from the session. No grading happens until
     * one of the public calculation methods runs.
     */
    public PartialBL(ChecklistResponse checklistResponse) throws SQLException {
        this.checklistResponse = checklistResponse;
        this.checklistResponseId = checklistResponse.getId();
        this.numericIntervalBL = new NumericIntervalBL(new NumericIntervalLocalRepository());
        this.hasNumericInterval = SessionRepository.getSession().isHasNumericInterval();
    }

    /**
     * Acts only on items that have a positive penalty value and were answered with option 1. MAIOR
     * keeps the largest penalty seen, SOMA adds them all, and MEDIA keeps their average. For
     * example, penalties 4 and 10 give penaltySum 14, penaltyQtde 2 and valuePenalty 7. Because
     * the fields persist, each call folds one more item into the same running result.
     */
    private void calculateChecklistPenalty(ItemResponse itemResp) {
        if (itemResp.getItem().getValuePenalty() > 0 && itemResp.getOption() == 1) {
            switch (checklistResponse.getChecklist().getPenaltyType()) {
                case MAIOR:
                    if (itemResp.getItem().getValuePenalty() > valuePenalty) {
                        valuePenalty = itemResp.getItem().getValuePenalty();
                    }
                    break;
                case SOMA:
                    valuePenalty += itemResp.getItem().getValuePenalty();
                    break;
                case MEDIA:
                    penaltySum += itemResp.getItem().getValuePenalty();
                    ++penaltyQtde;

                    // Recomputed on every hit rather than once at the end, so valuePenalty always
                    // holds the current average.
                    valuePenalty = penaltySum / penaltyQtde;
                    break;
            }
        }

    }

    /**
     * Returns the points earned by a simple-scale answer: points times the configured percentage
     * for the chosen option, divided by 100. With points 20 and a configured value of 50, the
     * result is 20 * 50 / 100 = 10. Option 0 earns nothing. Option 5, and any option not listed,
     * keeps the default of 100 and earns full points. A missing configured value counts as 0, and
     * a missing checklist or value set yields 0.
     */
    private double calculateMediaFromSimpleScale(ItemResponse itemResp, double points) {
        Checklist checklist = checklistResponse.getChecklist();
        if (checklist == null || checklist.getChecklistValues() == null) {
            return 0;
        }
        int value = 100;
        switch (itemResp.getOption()) {
            case 0:
                return 0;
            case 1:
                // Option 1 reads the bad value for items without a yes/no scale. It falls back to
                // the no value when the item is yes/no or when the bad value is absent.
                if (!itemResp.getItem().isHasYesNo() && checklist.getChecklistValues().getValueBad() != null) {
                    // Integer.parseInt throws NumberFormatException when the stored value is not a
                    // whole number, and that exception reaches the calling grade method.
                    value = Integer.parseInt(checklist.getChecklistValues().getValueBad());
                } else if (checklist.getChecklistValues().getValueNo() != null) {
                    value = Integer.parseInt(checklist.getChecklistValues().getValueNo());
                } else {
                    value = 0;
                }
                break;
            case 2:
                if (checklist.getChecklistValues().getValueRegular() != null) {
                    value = Integer.parseInt(checklist.getChecklistValues().getValueRegular());
                } else {
                    value = 0;
                }
                break;
            case 3:
                // Mirrors option 1: the good value for ordinary items, and the yes value for
                // yes/no items or when good is not configured.
                if (!itemResp.getItem().isHasYesNo() && checklist.getChecklistValues().getValueGood() != null) {
                    value = Integer.parseInt(checklist.getChecklistValues().getValueGood());
                } else if (checklist.getChecklistValues().getValueYes() != null) {
                    value = Integer.parseInt(checklist.getChecklistValues().getValueYes());
                } else {
                    value = 0;
                }
                break;
            case 4:
                if (checklist.getChecklistValues().getValueMedal() != null) {
                    value = Integer.parseInt(checklist.getChecklistValues().getValueMedal());
                } else {
                    value = 0;
                }
                break;
            // Leaves value at 100, so an alert answer earns the item's full points.
            case 5:
                break;
            case 6:
                if (checklist.getChecklistValues().getValueNotApply() != null) {
                    value = Integer.parseInt(checklist.getChecklistValues().getValueNotApply());
                } else {
                    value = 0;
                }
                break;

        }
        // points is a double, so the division keeps fractions even though value is an int.
        return points * value / 100;
    }

    private void incrementAlertScale(ItemResponse itemResp) {
        if (itemResp.getOption() == 5) {
            ++totalAlert;
        }
    }

    private void incrementBadScale(ItemResponse itemResp, Item item) {
        // Option 1 counts as bad only for items without a yes/no scale; incrementNoScale counts
        // the same option for yes/no items.
        if (itemResp.getOption() == 1 && !item.isHasYesNo()) {
            ++totalBad;
        }
    }

    private void incrementGoodScale(ItemResponse itemResp, Item item) {
        if (itemResp.getOption() == 3 && !item.isHasYesNo()) {
            ++totalGood;
        }
    }

    private void incrementMedalScale(ItemResponse itemResp) {
        if (itemResp.getOption() == 4) {
            ++totalMedal;
        }
    }

    private void incrementNAScalse(ItemResponse itemResp) {
        if (itemResp.getOption() == 6) {
            ++totalNA;
        }
    }

    private void incrementNoScale(ItemResponse itemResp, Item item) {
        if (itemResp.getOption() == 1 && item.isHasYesNo()) {
            ++totalNo;
        }
    }

    private void incrementRegularScale(ItemResponse itemResp) {
        if (itemResp.getOption() == 2) {
            ++totalRegular;
        }
    }

    /**
     * Each helper tests its own option code, so one response raises at most one counter, and
     * option 0 raises none.
     */
    private void incrementValues(ItemResponse itemResp, Item item) {
        incrementNAScalse(itemResp);
        incrementGoodScale(itemResp, item);
        incrementBadScale(itemResp, item);
        incrementRegularScale(itemResp);
        incrementMedalScale(itemResp);
        incrementAlertScale(itemResp);
        incrementYesScale(itemResp, item);
        incrementNoScale(itemResp, item);
    }

    private void incrementYesScale(ItemResponse itemResp, Item item) {
        if (itemResp.getOption() == 3 && item.isHasYesNo()) {
            ++totalYes;
        }
    }

    /**
     * Updates only the answer counters, never media. When the response has no item attached, it
     * loads one from the local repository, but the loaded item is used only here and is not stored
     * on the response. Only items on scale 1 or 2 are counted. A lookup failure is printed and
     * that response is skipped.
     */
    private void mediaForItemResponse(ItemResponse itemResp) {
        Item item = itemResp.getItem();
        if (item == null) {
            try {
                ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
                item = itemBL.getItemFromLocalRepository(itemResp.getItemId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (item != null) {
            if (item.getScale() == 2 || item.getScale() == 1) {
                incrementValues(itemResp, item);
            }
        }
    }

    /**
     * Fills the two result text views. When checked is false, the left text is hidden and the
     * empty icon is shown, while both texts are still set.
     */
    private void populateFields(final View view, final String leftText, final String rightText, boolean checked) {
        final TextView textLeft = view.findViewById(R.id.textViewleftPartialResult);
        final TextView textRigth = view.findViewById(R.id.textViewRightPartialResult);
        final ImageView rz2ChecksIconEmpty = view.findViewById(R.id.rz2_checks_icon_empty);

        if (!checked) {
            textLeft.setVisibility(View.GONE);
            rz2ChecksIconEmpty.setVisibility(View.VISIBLE);
        }

        textLeft.setText(leftText);
        textRigth.setText(rightText);
    }

    /**
     * Sets only the left text view; the right text and the icon keep whatever state they already
     * had.
     */
    private void populateFieldsTextOnly(final View view, final String leftText) {
        final TextView textLeft = view.findViewById(R.id.textViewleftPartialResult);

        textLeft.setText(leftText);
    }

    /**
     * Subtracts from grade the discount of the first matching schedule-penalty tier when the
     * response is late. Days late are counted as whole days rounded down, plus one, so 36 hours
     * late gives 1 + 1 = 2. With tiers of 1, 3 and 7 days and discounts of 5, 10 and 20, two days
     * falls in the 3-day tier and 10 is subtracted. Anything past 7 days takes the last tier's 20.
     * Tiers are matched in the order the repository returns them, and an empty list means no
     * discount.
     */
    private double processSchedulePenality(double grade) {
        int discount = 0;
        try {
            SchedulePenalityLocalRepository schedulePenalityLocalRepository = new SchedulePenalityLocalRepository();
            List<SchedulePenality> penalities = schedulePenalityLocalRepository.getAllByChecklistId(checklistResponse.getChecklistId());
            // A response that is not completed is measured against the current time.
            long currentDate = new Date().getTime(); //current
            // With no schedule date this is the current time, so the difference is zero and
            // never counts as late.
            long scheduledDate = checklistResponse.getEndScheduleDate() != null
                    ? checklistResponse.getEndScheduleDate().getTime() : currentDate; //scheduled date

            long diff = currentDate - scheduledDate; //difference

            // A completed response is measured from its end date instead, so its discount stops
            // changing once it is finished. Without both dates, the current-time difference is
            // kept.
            if (checklistResponse.isCompleted()) {
                if (checklistResponse.getEndDate() != null && checklistResponse.getEndScheduleDate() != null) {
                    diff = checklistResponse.getEndDate().getTime() - checklistResponse.getEndScheduleDate().getTime();
                }
            }

            // On-time or early responses, with a difference of zero or less, get no discount.
            if (diff > 0) {
                long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                days = days + 1;

                // count is the 1-based position in the list, so the last tier's discount is kept
                // when days exceed every tier's limit.
                int count = 1;
                for (SchedulePenality p : penalities) {
                    if (days <= p.getDays()) {
                        discount = p.getDiscount();
                        break;
                    }
                    if (count == penalities.size()) {
                        discount = p.getDiscount();
                    }
                    ++count;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result can drop below zero; the callers clamp it.
        return grade - discount;

    }

    /**
     * Rounds half up to the given number of decimal places. With places 0, 72.5 becomes 73.0; with
     * places 2, 72.456 becomes 72.46.
     */
    private static double round(double value, int places) {
        double decimalPlaces = (int) Math.pow(10, places);
        return Math.round(value * decimalPlaces) / decimalPlaces;
    }

    /**
     * Computes one category's grade in the default mode, where the weights of answered items are
     * scaled to share 100 points. The first pass sums allItem and fills the counters and the
     * penalty. The second pass turns each item's weight into points = factor * weight and adds
     * what its answer earns. Returns the grade formatted with up to two decimals in the default
     * locale.
     */
    private String totalPartialAreaResults(List<ItemResponse> listItemResp, List<Integer> listItemResponseToZeroNoteByAlert, ItemResponseOptionBL itemResponseOptionBL) throws SQLException {
        double allItem = 0;
        for (ItemResponse itemResp : listItemResp) {

            // Each valid interval that has a weight adds the item's weight once more to allItem,
            // on top of the scale-based addition below.
            if (hasNumericInterval) { //redistributes point intervals
                numericIntervals = numericIntervalBL.getNumericIntervalsByItemId(itemResp.getItemId());

                if (numericIntervals != null && !numericIntervals.isEmpty()) {
                    for (NumericInterval ni : numericIntervals) {
                        boolean isValid = ItemBL.isValidNumericIntervalResponse(ni, itemResp.getResponse(), itemResp.getId());

                        if (isValid) {
                            if (ni.getWeight() != null) {
                                allItem += itemResp.getItem().getWeight();
                            }
                        }
                    }
                }
            }

            // Loaded before the scale check so that both branches below can fall back to checked
            // options whose item option carries a value.
            List<ItemResponseOption> optionsChecked = itemResponseOptionBL.getItemResponseOptionsCheckedFromLocalRepositoryByItemResponse(itemResp.getId());

            mediaForItemResponse(itemResp);
            // The item is attached here so that the scale checks and the second pass can read
            // weight and scale from the response itself.
            if (itemResp.getItem() == null) {
                ItemBL itemBL = new ItemBL(new ItemLocalRepository());
                itemResp.setItem(itemBL.getItemFromLocalRepository(itemResp.getItemId()));
            }
            // A simple-scale item counts once if it is checked and its option has a configured
            // value. Otherwise, and for every other scale, it counts once if any checked option
            // has a value. Unanswered items add nothing, so they do not lower the share of
            // answered ones.
            if (itemResp.getItem().getScale() == 2 || itemResp.getItem().getScale() == 1) {
                if (itemResp.isChecked() && valueIsNotNull(itemResp)) {
                    allItem += itemResp.getItem().getWeight();
                } else {
                    for (ItemResponseOption iro : optionsChecked) {
                        if (iro.getItemOption().getValue() != null) {
                            allItem += iro.getItemResponse().getItem().getWeight();
                            break;
                        }
                    }
                }
            } else {
                for (ItemResponseOption iro : optionsChecked) {
                    if (iro.getItemOption().getValue() != null) {
                        allItem += iro.getItemResponse().getItem().getWeight();
                        break;
                    }
                }
            }
            // The penalty is applied in the first pass for every response, including ones the
            // alert list later skips.
            if (checklistResponse.getChecklist().hasPenalty()) {
                calculateChecklistPenalty(itemResp);
            }

        }
        double total = 0;
        // With no answered weight, the second pass is skipped and the grade is 0 minus the
        // penalty.
        if (allItem > 0) {
            // factor maps the answered weight onto 100. Answered weights of 2 and 3 give allItem 5
            // and factor 20, so an item of weight 2 is worth 40 points.
            double factor = 100 / allItem;

            for (ItemResponse itemResp : listItemResp) {
                // Responses zeroed by an alert are skipped here, but their weight stayed in
                // allItem, so they cost the grade their full share.
                if (listItemResponseToZeroNoteByAlert != null && listItemResponseToZeroNoteByAlert.contains(itemResp.getId())) {
                    continue;
                }
                boolean pointsAwarded = false;
                double itemWeight = 0;

                if (hasNumericInterval) { //redistributes point intervals
                    numericIntervals = numericIntervalBL.getNumericIntervalsByItemId(itemResp.getItemId());

                    if (numericIntervals != null && !numericIntervals.isEmpty()) {
                        for (NumericInterval ni : numericIntervals) {
                            boolean isValid = ItemBL.isValidNumericIntervalResponse(ni, itemResp.getResponse(), itemResp.getId());

                            if (isValid) {
                                if (ni.getWeight() != null) {
                                    // A matching interval with a weight replaces the item weight
                                    // with that percentage of it: weight 2 and interval weight 50
                                    // give 1. If several intervals match, the last one wins.
                                    itemWeight = itemResp.getItem().getWeight() * ni.getWeight() / 100.0;
                                    pointsAwarded = true;
                                }
                            }
                        }
                    }
                }

                List<ItemResponseOption> optionsChecked = itemResponseOptionBL.getItemResponseOptionsCheckedFromLocalRepositoryByItemResponse(itemResp.getId());

                double points;
                if (pointsAwarded) {
                    points = factor * itemWeight;
                } else {
                    points = factor * itemResp.getItem().getWeight();
                }

                // A matched interval also sends items of other scales through the simple-scale
                // scoring.
                if (itemResp.getItem().getScale() == 2 || itemResp.getItem().getScale() == 1 || (hasNumericInterval && pointsAwarded)) {
                    total += calculateMediaFromSimpleScale(itemResp, points);
                }

                // Scale 10 items score from their checked options, with each option value read as
                // a percentage of points, so a value of 60 on 20 points is worth 12.
                if (itemResp.getItem().getScale() == 10) {
                    Item item = null;
                    double valueSum = 0;
                    int qtdeValues = 0;
                    double maiorValor = 0;
                    for (ItemResponseOption iro : optionsChecked) {
                        if (iro.getItemOption().getValue() != null) {
                            item = iro.getItemResponse().getItem();
                            double value = Float.parseFloat(iro.getItemOption().getValue()) * points / 100;
                            if (item.getMultipleChoiceCalculation().equals("soma")) {
                                valueSum += value;
                            } else if (item.getMultipleChoiceCalculation().equals("media")) {
                                ++qtdeValues;
                                valueSum += value;
                            } else if (item.getMultipleChoiceCalculation().equals("maior")) {
                                if (value > maiorValor) {
                                    maiorValor = value;
                                }
                            } else {
                                ++qtdeValues;
                                valueSum += value;
                            }
                        }
                    }
                    // item is the item of the last option that has a value, and its calculation
                    // decides how the values combine; with no valued option, nothing is added. A
                    // sum is capped at points: options of 60 and 70 on 20 points give 12 + 14 =
                    // 26, capped to 20. The largest value starts from 0, so only positive values
                    // can win.
                    if (item != null) {
                        switch (item.getMultipleChoiceCalculation()) {
                            case "soma":
                                total += valueSum <= points
                                        ? valueSum : points;
                                break;
                            case "media":
                                total += qtdeValues > 0
                                        ? valueSum / qtdeValues : 0;
                                break;
                            case "maior":
                                total += maiorValor;
                                break;
                            default:
                                // any other calculation is treated as an average
                                total += qtdeValues > 0
                                        ? valueSum / qtdeValues : 0;
                                break;
                        }
                    }
                }
            }
        }

        // Up to two decimals and none forced, so 72.456 prints as 72.46 and 70.0 as 70, using the
        // device locale's separator.
        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(0);

        // The penalty is applied before rounding and before the schedule discount.
        total = total + (valuePenalty * -1);

        // A rounded grade is returned right away, so the schedule discount and the clamp at zero
        // below apply only to unrounded grades.
        if (SessionManager.hasGradeRounded()) {
            return format.format(round(total, 0));
        }

        // The schedule discount can push the grade below zero, so it is clamped to 0 before
        // formatting.
        total = processSchedulePenality(total);
        if (total < 0) {
            total = 0;
        }
        return format.format(total);
    }

    /**
     * Weight-summing counterpart of totalPartialAreaResults. There is no scaling to 100, each item
     * is worth its raw weight or its interval-adjusted share, and scale 10 option values are added
     * as they are instead of as percentages. The first pass only fills the counters and the
     * penalty.
     */
    private String totalPartialAreaResultsSumsWeight(List<ItemResponse> listItemResp,
                                                     List<Integer> listItemResponseToZeroNoteByAlert,
                                                     ItemResponseOptionBL itemResponseOptionBL) throws SQLException {

        // Each response must already carry its item, since the second pass reads weight and scale
        // from it directly.
        for (ItemResponse itemResp : listItemResp) {
            mediaForItemResponse(itemResp);

            if (checklistResponse.getChecklist().hasPenalty()) {
                calculateChecklistPenalty(itemResp);
            }
        }

        double total = 0;
        for (ItemResponse itemResp : listItemResp) {
            if (listItemResponseToZeroNoteByAlert != null && listItemResponseToZeroNoteByAlert.contains(itemResp.getId())) {
                continue;
            }

            List<ItemResponseOption> optionsChecked = itemResponseOptionBL.getItemResponseOptionsCheckedFromLocalRepositoryByItemResponse(itemResp.getId());

            // points starts as the raw item weight, so an item of weight 5 answered with a
            // configured value of 50 earns 2.5.
            double points = itemResp.getItem().getWeight();
            boolean pointsAwarded = false;

            if (hasNumericInterval) { //redistributes point intervals
                numericIntervals = numericIntervalBL.getNumericIntervalsByItemId(itemResp.getItemId());

                if (numericIntervals != null && !numericIntervals.isEmpty()) {
                    for (NumericInterval ni : numericIntervals) {
                        boolean isValid = ItemBL.isValidNumericIntervalResponse(ni, itemResp.getResponse(), itemResp.getId());

                        if (isValid) {
                            if (ni.getWeight() != null) {
                                // With item weight 4 and a matching interval weight of 25, points
                                // becomes 1.
                                points = itemResp.getItem().getWeight() * ni.getWeight() / 100.0;
                                pointsAwarded = true;
                            }
                        }
                    }
                }
            }

            if (itemResp.getItem().getScale() == 2 || itemResp.getItem().getScale() == 1 || (hasNumericInterval && pointsAwarded)) {
                total += calculateMediaFromSimpleScale(itemResp, points);
            }

            if (itemResp.getItem().getScale() == 10) {
                Item item = null;
                double valueSum = 0;
                int qtdeValues = 0;
                double maiorValor = 0;
                for (ItemResponseOption iro : optionsChecked) {
                    if (iro.getItemOption().getValue() != null) {
                        item = iro.getItemResponse().getItem();
                        // Option values count as absolute points here and are not scaled by
                        // points.
                        double value = Float.parseFloat(iro.getItemOption().getValue());
                        if (item.getMultipleChoiceCalculation().equals("soma")) {
                            valueSum += value;
                        } else if (item.getMultipleChoiceCalculation().equals("media")) {
                            ++qtdeValues;
                            valueSum += value;
                        } else if (item.getMultipleChoiceCalculation().equals("maior")) {
                            if (value > maiorValor) {
                                maiorValor = value;
                            }
                        } else {
                            ++qtdeValues;
                            valueSum += value;
                        }
                    }
                }
                if (item != null) {
                    switch (item.getMultipleChoiceCalculation()) {
                        case "soma":
                            // Values of 3 and 4 on an item of weight 5 sum to 7, which is capped
                            // to 5; averaged, they would give 3.5.
                            total += valueSum <= points
                                    ? valueSum : points;
                            break;
                        case "media":
                            total += qtdeValues > 0
                                    ? valueSum / qtdeValues : 0;
                            break;
                        case "maior":
                            total += maiorValor;
                            break;
                        default:
                            // any other calculation is treated as an average
                            total += qtdeValues > 0
                                    ? valueSum / qtdeValues : 0;
                            break;
                    }
                }
            }
        }

        // As in the default mode, the penalty comes before rounding and before the schedule
        // discount.
        total = total + (valuePenalty * -1);

        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(0);

        // A rounded grade skips the schedule discount and the clamp at zero.
        if (SessionManager.hasGradeRounded()) {
            return format.format(round(total, 0));
        }

        total = processSchedulePenality(total);
        if (total < 0) {
            total = 0;
        }
        return format.format(total);
    }

    /**
     * Computes the whole checklist's grade in the default mode over every stored response of this
     * checklist response, adding into the media field. It uses the same two passes and factor as
     * totalPartialAreaResults, but expects every response to already carry its item.
     */
    private double totalResults(ItemResponseBL itemResponseBL, ItemResponseOptionBL itemResponseOptionBL) throws SQLException {

        List<ItemResponse> listItemResp = itemResponseBL.getItemsResponseFromLocalRespository(checklistResponseId);
        // Ids of responses whose grade is forced to zero by an alert; the second pass leaves them
        // out of scoring.
        List<Integer> listItemResponseToZeroNoteByAlert = itemResponseBL.getItemResponseToZeroNoteByAlert(checklistResponseId);

        double allItem = 0;
        for (ItemResponse itemResp : listItemResp) {

            if (hasNumericInterval) { //redistributes point intervals
                numericIntervals = numericIntervalBL.getNumericIntervalsByItemId(itemResp.getItemId());

                if (numericIntervals != null && !numericIntervals.isEmpty()) {
                    for (NumericInterval ni : numericIntervals) {
                        boolean isValid = ItemBL.isValidNumericIntervalResponse(ni, itemResp.getResponse(), itemResp.getId());

                        if (isValid) {
                            if (ni.getWeight() != null) {
                                allItem += itemResp.getItem().getWeight();
                            }
                        }
                    }
                }
            }

            List<ItemResponseOption> optionsChecked = itemResponseOptionBL.getItemResponseOptionsCheckedFromLocalRepositoryByItemResponse(itemResp.getId());

            mediaForItemResponse(itemResp);
            if (itemResp.getItem().getScale() == 2 || itemResp.getItem().getScale() == 1) {
                if (itemResp.isChecked() && valueIsNotNull(itemResp)) {
                    allItem += itemResp.getItem().getWeight();
                } else {
                    for (ItemResponseOption iro : optionsChecked) {
                        // Options with no item option are ignored when counting answered weight.
                        if (iro.getItemOption() != null && iro.getItemOption().getValue() != null) {
                            allItem += iro.getItemResponse().getItem().getWeight();
                            break;
                        }
                    }
                }
            } else {
                for (ItemResponseOption iro : optionsChecked) {
                    if (iro.getItemOption() != null && iro.getItemOption().getValue() != null) {
                        allItem += iro.getItemResponse().getItem().getWeight();
                        break;
                    }
                }
            }
            if (checklistResponse.getChecklist().hasPenalty()) {
                calculateChecklistPenalty(itemResp);
            }

        }
        // factor = 100 / answered weight, as in the category version; with no answered weight, no
        // points are added to media.
        if (allItem > 0) {
            double factor = 100 / allItem;

            for (ItemResponse itemResp : listItemResp) {
                if (listItemResponseToZeroNoteByAlert != null && listItemResponseToZeroNoteByAlert.contains(itemResp.getId())) {
                    continue;
                }

                List<ItemResponseOption> optionsChecked = itemResponseOptionBL.getItemResponseOptionsCheckedFromLocalRepositoryByItemResponse(itemResp.getId());

                boolean pointsAwarded = false;
                double itemWeight = 0;

                if (hasNumericInterval) { //redistributes point intervals
                    numericIntervals = numericIntervalBL.getNumericIntervalsByItemId(itemResp.getItemId());

                    if (numericIntervals != null && !numericIntervals.isEmpty()) {
                        for (NumericInterval ni : numericIntervals) {
                            boolean isValid = ItemBL.isValidNumericIntervalResponse(ni, itemResp.getResponse(), itemResp.getId());

                            if (isValid) {
                                if (ni.getWeight() != null) {
                                    itemWeight = itemResp.getItem().getWeight() * ni.getWeight() / 100.0;
                                    pointsAwarded = true;
                                }
                            }
                        }
                    }
                }

                // Without a matching interval, the full item weight is used.
                if (!pointsAwarded) {
                    itemWeight = itemResp.getItem().getWeight();
                }

                // points is the item's share of 100: factor 20 and weight 3 give 60.
                double points = factor * itemWeight;

                if (itemResp.getItem().getScale() == 2 || itemResp.getItem().getScale() == 1 || (hasNumericInterval && pointsAwarded)) {
                    media += calculateMediaFromSimpleScale(itemResp, points);
                }

                if (itemResp.getItem().getScale() == 10) {
                    Item item = null;
                    double valueSum = 0;
                    int qtdeValues = 0;
                    double maiorValor = 0;
                    for (ItemResponseOption iro : optionsChecked) {
                        if (iro.getItemOption().getValue() != null) {
                            item = iro.getItemResponse().getItem();
                            // Option values are percentages of points here, as in the category
                            // version.
                            double value = Float.parseFloat(iro.getItemOption().getValue()) * points / 100;
                            if (item.getMultipleChoiceCalculation().equals("soma")) {
                                valueSum += value;
                            } else if (item.getMultipleChoiceCalculation().equals("media")) {
                                ++qtdeValues;
                                valueSum += value;
                            } else if (item.getMultipleChoiceCalculation().equals("maior")) {
                                if (value > maiorValor) {
                                    maiorValor = value;
                                }
                            } else {
                                ++qtdeValues;
                                valueSum += value;
                            }
                        }
                    }
                    if (item != null) {
                        switch (item.getMultipleChoiceCalculation()) {
                            case "soma":
                                media += valueSum <= points
                                        ? valueSum : points;
                                break;
                            case "media":
                                media += qtdeValues > 0
                                        ? valueSum / qtdeValues : 0;
                                break;
                            case "maior":
                                media += maiorValor;
                                break;
                            default:
                                // any other calculation is treated as an average
                                media += qtdeValues > 0
                                        ? valueSum / qtdeValues : 0;
                                break;
                        }
                    }
                }

            }
        }
        // Applied to media itself, so the field carries the penalty after this call.
        media = media + (valuePenalty * -1);

        // A rounded grade is returned without the schedule discount or the clamp at zero.
        if (SessionManager.hasGradeRounded()) {
            return round(media, 0);
        }

        media = processSchedulePenality(media);

        // A negative grade is reported as 0, while media itself keeps the negative value.
        return media < 0 ? 0 : media;
    }

    /**
     * Computes the whole checklist's grade in weight-summing mode, using the same passes as
     * totalPartialAreaResultsSumsWeight over all stored responses and adding into media.
     */
    private double totalResultsSumsWeight(ItemResponseBL itemResponseBL, ItemResponseOptionBL itemResponseOptionBL) throws SQLException {

        List<ItemResponse> listItemResp = itemResponseBL.getItemsResponseFromLocalRespository(checklistResponseId);
        List<Integer> listItemResponseToZeroNoteByAlert = itemResponseBL.getItemResponseToZeroNoteByAlert(checklistResponseId);

        for (ItemResponse itemResp : listItemResp) {
            mediaForItemResponse(itemResp);

            if (checklistResponse.getChecklist().hasPenalty()) {
                calculateChecklistPenalty(itemResp);
            }
        }

        for (ItemResponse itemResp : listItemResp) {
            if (listItemResponseToZeroNoteByAlert != null && listItemResponseToZeroNoteByAlert.contains(itemResp.getId())) {
                continue;
            }

            List<ItemResponseOption> optionsChecked = itemResponseOptionBL.getItemResponseOptionsCheckedFromLocalRepositoryByItemResponse(itemResp.getId());

            // Raw weight, with no scaling to 100, possibly replaced below by an interval's share.
            double points = itemResp.getItem().getWeight();
            boolean pointsAwarded = false;

            if (hasNumericInterval) { //redistributes point intervals
                numericIntervals = numericIntervalBL.getNumericIntervalsByItemId(itemResp.getItemId());

                if (numericIntervals != null && !numericIntervals.isEmpty()) {
                    for (NumericInterval ni : numericIntervals) {
                        boolean isValid = ItemBL.isValidNumericIntervalResponse(ni, itemResp.getResponse(), itemResp.getId());

                        if (isValid) {
                            if (ni.getWeight() != null) {
                                points = itemResp.getItem().getWeight() * ni.getWeight() / 100.0;
                                pointsAwarded = true;
                            }
                        }
                    }
                }
            }

            if (itemResp.getItem().getScale() == 2 || itemResp.getItem().getScale() == 1 || (hasNumericInterval && pointsAwarded)) {
                media += calculateMediaFromSimpleScale(itemResp, points);
            }

            if (itemResp.getItem().getScale() == 10) {
                Item item = null;
                double valueSum = 0;
                int qtdeValues = 0;
                double maiorValor = 0;
                for (ItemResponseOption iro : optionsChecked) {
                    if (iro.getItemOption().getValue() != null) {
                        item = iro.getItemResponse().getItem();
                        // Option values are added as absolute points.
                        double value = Float.parseFloat(iro.getItemOption().getValue());
                        if (item.getMultipleChoiceCalculation().equals("soma")) {
                            valueSum += value;
                        } else if (item.getMultipleChoiceCalculation().equals("media")) {
                            ++qtdeValues;
                            valueSum += value;
                        } else if (item.getMultipleChoiceCalculation().equals("maior")) {
                            if (value > maiorValor) {
                                maiorValor = value;
                            }
                        } else {
                            ++qtdeValues;
                            valueSum += value;
                        }
                    }
                }
                if (item != null) {
                    switch (item.getMultipleChoiceCalculation()) {
                        case "soma":
                            media += valueSum <= points
                                    ? valueSum : points;
                            break;
                        case "media":
                            media += qtdeValues > 0
                                    ? valueSum / qtdeValues : 0;
                            break;
                        case "maior":
                            media += maiorValor;
                            break;
                        default:
                            // any other calculation is treated as an average
                            media += qtdeValues > 0
                                    ? valueSum / qtdeValues : 0;
                            break;
                    }
                }
            }

        }
        // The penalty is applied to media before rounding or the schedule discount.
        media = media + (valuePenalty * -1);

        if (SessionManager.hasGradeRounded()) {
            return round(media, 0);
        }

        media = processSchedulePenality(media);

        return media < 0 ? 0 : media;
    }

    /**
     * Reports whether the checklist has a configured value for the response's option, choosing the
     * yes/no or good/bad value by the item's scale. Option 5 is always true, so alert answers
     * always count as answered. Option 0, unknown options or a missing value set give false. This
     * decides whether a checked simple-scale item adds its weight to allItem.
     */
    private boolean valueIsNotNull(ItemResponse itemResp) {
        Checklist checklist = checklistResponse.getChecklist();

        if (checklist == null || checklist.getChecklistValues() == null) {
            return false;
        }

        switch (itemResp.getOption()) {
            case 1:
                if (itemResp.getItem().isHasYesNo() && checklist.getChecklistValues().getValueNo() != null) {
                    return true;
                }
                if (!itemResp.getItem().isHasYesNo() && checklist.getChecklistValues().getValueBad() != null) {
                    return true;
                }
                break;
            case 2:
                if (checklist.getChecklistValues().getValueRegular() != null) {
                    return true;
                }
                break;
            case 3:
                if (itemResp.getItem().isHasYesNo() && checklist.getChecklistValues().getValueYes() != null) {
                    return true;
                }
                if (!itemResp.getItem().isHasYesNo() && checklist.getChecklistValues().getValueGood() != null) {
                    return true;
                }
                break;
            case 4:
                if (checklist.getChecklistValues().getValueMedal() != null) {
                    return true;
                }
                break;
            case 5:
                return true;
            case 6:
                if (checklist.getChecklistValues().getValueNotApply() != null) {
                    return true;
                }
                break;
            default:
                return false;
        }
        return false;
    }

    /**
     * Computes, stores and returns one category's partial grade. It loads that category's
     * responses, the checklist-wide alert list and the existing CategoryResult, or a new one,
     * writes the formatted grade into it and saves it with createOrUpdate. The returned text is
     * the grade over a maximum: totalItems when grades sum weights, otherwise a fixed 100, so a
     * grade of 72.5 reads (72.5/100) in an English locale.
     */
    public String calculatePartialAreaPoints(int categoryId, ItemResponseBL itemResponseBL, ItemResponseOptionBL itemResponseOptionBL, CategoryResultBL categoryResultBL, double totalItems) throws SQLException {
        List<ItemResponse> listItemResp = itemResponseBL.getItemResponsesByChecklistResponseIdAndCategoryId(checklistResponseId, categoryId);
        List<Integer> listItemResponseToZeroNoteByAlert = itemResponseBL.getItemResponseToZeroNoteByAlert(checklistResponseId);

        CategoryResult categoryResult = categoryResultBL.getCategoryResultByChecklistResponseIdAndCategoryId(checklistResponseId, categoryId);
        if (categoryResult == null) {
            categoryResult = new CategoryResult();
        }
        categoryResult.setCategoryId(categoryId);
        categoryResult.setChecklistResponseId(checklistResponseId);

        if (SessionManager.hasGradeSumsWeights()) {
            Object[] formatArgs = new Object[2];
            NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(0);
            String totalResult = totalPartialAreaResultsSumsWeight(listItemResp, listItemResponseToZeroNoteByAlert, itemResponseOptionBL);
            formatArgs[0] = totalResult;
            // The stored partial result is the locale-formatted string, not a number.
            categoryResult.setPartialResult(totalResult);
            categoryResultBL.createOrUpdate(categoryResult);
            formatArgs[1] = format.format(totalItems);
            return String.format("(%s/%s)", formatArgs);
        }

        Object[] formatArgs = new Object[1];
        String totalResult = totalPartialAreaResults(listItemResp, listItemResponseToZeroNoteByAlert, itemResponseOptionBL);
        formatArgs[0] = totalResult;
        categoryResult.setPartialResult(totalResult);
        categoryResultBL.createOrUpdate(categoryResult);
        return String.format("(%s/100)", formatArgs);
    }

    public String getTotalActionPlans(ActionPlanResponseBL actionPlanResponseBL) throws SQLException {
        return String.valueOf(actionPlanResponseBL.getAllActionPlanResponsesFromLocalRepositoryByChecklistResponseId(checklistResponseId));
    }

    /**
     * The count getters return the counters as text. They read zero until a grade calculation has
     * run on this instance, since only mediaForItemResponse fills them.
     */
    public String getTotalAlertScale() {
        return String.valueOf(totalAlert);
    }

    public String getTotalBadScale() {
        return String.valueOf(totalBad);
    }

    /**
     * Counts responses with comments by loading them and taking the list size.
     */
    public String getTotalComments(ItemResponseBL itemResponseBL) throws SQLException {
        return String.valueOf(itemResponseBL.getItemsResponseWithCommnetsFromLocalRepository(checklistResponseId).size());
    }

    public String getTotalFiles(ItemResponseFileBL itemResponseFileBL) throws SQLException {
        return String.valueOf(itemResponseFileBL.countAllItemsResponseFilesFromLocalRepositoryByChecklistResponseId(checklistResponseId));
    }

    public String getTotalGoodScale() {
        return String.valueOf(totalGood);
    }

    public String getTotalMedalScale() {
        return String.valueOf(totalMedal);
    }

    public String getTotalNAScale() {
        return String.valueOf(totalNA);
    }

    public String getTotalNoScale() {
        return String.valueOf(totalNo);
    }

    public String getTotalRegularScale() {
        return String.valueOf(totalRegular);
    }

    /**
     * Chooses the mode from the session and formats the grade with at most two decimals in the
     * device locale. A rounded grade is already whole, so it prints without decimals.
     */
    public String getTotalResult(ItemResponseBL itemResponseBL, ItemResponseOptionBL itemResponseOptionBL) throws SQLException {
        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(0);

        if (SessionManager.hasGradeSumsWeights()) {
            return format.format(totalResultsSumsWeight(itemResponseBL, itemResponseOptionBL));
        }

        return format.format(totalResults(itemResponseBL, itemResponseOptionBL));
    }

    public String getTotalSigns(SignResponseBL signResponseBL) throws Exception {
        return String.valueOf(signResponseBL.countSignResponsesFromLocalRepositoryByChecklistResponseId(checklistResponseId));
    }

    public String getTotalYesScale() {
        return String.valueOf(totalYes);
    }

    /**
     * Shows the translation-queue message in the left text view and returns the same view.
     */
    public View populateMessage(View view) {
        String message = MyApplication.getAppContext().getString(R.string.finished_in_translation_queue);
        populateFieldsTextOnly(view, message);
        return view;
    }
}
