/*
 * Defines the checklist item as an ORMLite row, a Gson target for the item JSON, a Parcelable and
 * a Message. Most of the class is flags and settings that tell the app how the item is answered.
 * setScale(int, ScaleType, Date) records a quick answer by loading or creating the ItemResponse
 * for one checklist response through the local repositories. The nested ItemJsonData reads an Item
 * and its ItemResponse and pulls options, index results, product data, the math formula, service
 * records and AI feedback from local repositories into one sync object that Gson serializes.
 * hasTip, hasFiles and hasVideos also query the local database on every call.
 */
package br.com.rz2.checklistfacil.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import app.message.Message;

import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ItemVideoBL;
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.businessLogic.SiengeServiceResponseBL;
import br.com.rz2.checklistfacil.kotlin.enums.MoneyEnum;
import br.com.rz2.checklistfacil.kotlin.utils.SensorItemToAuxMapper;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemAnswerWithSensorsResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemVideoLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceResponseLocalRepository;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.CurrencyUtil;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.j256.ormlite.table.DatabaseTable;

import model.QuestionType;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import timezone.TimeZoneProvider;

import validation.brazil.DateFormatsKt;

@DatabaseTable(tableName = "item")
public class Item implements EntityInterface, Message {
    /**
     * id = true makes this the primary key, but its value must be supplied, as from the JSON.
     * ORMLite does not generate it.
     */
    @DatabaseField(columnName = "id", id = true)
    private int id;
    @DatabaseField
    private String item;
    @DatabaseField
    private String description;
    @SerializedName("category_id")
    @DatabaseField
    private int categoryId;
    /**
     * With foreignAutoRefresh, ORMLite loads the whole Category row whenever an Item is queried,
     * replacing the empty Category set by the no-arg constructor.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Category category;
    /**
     * foreignAutoCreate makes ORMLite insert the ItemValidation row when the item is created and
     * the validation has no id yet. foreignAutoRefresh loads it back on query.
     */
    @SerializedName("validation")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private ItemValidation itemValidation;
    @SerializedName("checklist_id")
    @DatabaseField
    private int checklistId;
    @DatabaseField
    private int order;
    /**
     * Holds the question-type code. It is compared with QuestionType codes in ItemJsonData and
     * with the raw values 1 and 2 in useScale.
     */
    @DatabaseField
    private int scale;
    @DatabaseField
    private double weight;
    @DatabaseField
    private boolean required;
    @SerializedName("not_apply")
    @DatabaseField
    private boolean notApply;
    @SerializedName("medal")
    @DatabaseField
    private boolean hasMedal;
    /**
     * The column default makes rows that never had this value set read back as false.
     */
    @SerializedName("alert")
    @DatabaseField(defaultValue = "false")
    private boolean hasAlert;
    @SerializedName("yes_no")
    @DatabaseField
    private boolean hasYesNo;
    @SerializedName("multiple_choice")
    @DatabaseField
    private boolean hasMultipleChoice;
    @SerializedName("has_comment")
    @DatabaseField
    private boolean hasComment;
    @SerializedName("has_action_plan")
    @DatabaseField
    private boolean hasActionPlan;
    /**
     * Boxed so that a missing JSON key leaves null. isHasAction() and hasTask() turn null into
     * false, and writeToParcel uses those getters for that reason.
     */
    @SerializedName("has_action")
    @DatabaseField
    private Boolean hasAction;
    @SerializedName("has_runrunit")
    @DatabaseField
    private Boolean hasTask;
    @SerializedName("math_operation_consider_empty_as_zero")
    @DatabaseField
    private boolean mathConsiderZero;
    @SerializedName("has_picture")
    @DatabaseField
    private boolean hasPicture;
    @SerializedName("has_dependency")
    @DatabaseField
    private boolean hasDependency;
    @SerializedName("has_signature")
    @DatabaseField
    private boolean hasSignature;
    @SerializedName("multiple_choice_calculation")
    @DatabaseField
    private String multipleChoiceCalculation;
    @SerializedName("value_penalty")
    @DatabaseField
    private double valuePenalty;
    @SerializedName("position_x")
    @DatabaseField
    private double positionX;
    @SerializedName("position_y")
    @DatabaseField
    private double positionY;
    /**
     * These four lists exist only after JSON parsing. They are not ORMLite columns and are not
     * written to the Parcel, so items read from the database or from a Parcel have them null.
     */
    @SerializedName("dependencies")
    private List<Dependency> dependencies;
    @SerializedName("description_files")
    private List<ItemFile> descriptionFiles;
    @SerializedName("description_videos")
    private List<ItemVideo> descriptionVideos;
    @SerializedName("custom_scale_options")
    private List<ItemOption> customScaleOptions;
    /**
     * ORMLite fills this collection from the ItemField rows whose foreign key points at this item.
     * It is not written to the Parcel.
     */
    @SerializedName("additional_fields")
    @ForeignCollectionField
    private Collection<ItemField> itemFields;
    /**
     * Its meaning depends on the scale. getTimeType and getCarPlateType read it as an enum code,
     * and getParsedCurrencyString passes it to MoneyEnum.fromIndex.
     */
    @SerializedName("scale_option")
    @DatabaseField
    private int scaleOption;
    /**
     * Gson builds Item through the public no-arg constructor, so these initial values stay in
     * place when the JSON omits the key.
     */
    @SerializedName("show_scale_product_as_list")
    @DatabaseField
    private boolean showScaleProductAsList = false;

    @SerializedName("scale_product_can_add_record")
    @DatabaseField
    private boolean scaleProductCanAddRecord = true;

    @SerializedName("refund_item_type")
    @DatabaseField
    private String refundItemType = "d";

    @SerializedName("show_image_pattern_recognition")
    @DatabaseField
    private boolean showImagePatternRecognition;

    /**
     * Local counters with no JSON key of their own. They are not parceled, so they come back as 0
     * from a Parcel.
     */
    @DatabaseField
    private int countChildren = 0;

    @DatabaseField
    private int countCategoryChildren = 0;

    /**
     * Declared default of an empty string for the column. The field itself starts as null until it
     * is set or loaded.
     */
    @DatabaseField(defaultValue = "")
    private String localOrder;

    @SerializedName("has_math_operation")
    @DatabaseField
    private boolean hasMathOperation = false;

    @SerializedName("math_operation_formula")
    @DatabaseField
    private String mathOperationFormula;

    @SerializedName("integracao_sienge")
    @DatabaseField
    private boolean siengeIntegration = false;

    /**
     * When isEnabled() is true, ItemJsonData fills value_aux from the stored sensor response
     * through setValueAux.
     */
    @SerializedName("answer_with_sensors")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private ItemAnswerWithSensors itemAnswerWithSensors;

    /**
     * Checked in ItemJsonData, together with the response's AI id and feedback, before
     * answer_with_ai is sent.
     */
    @SerializedName("answer_with_ai")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private ItemAnswerWithAi itemAnswerWithAi;

    /**
     * Every boxed Boolean or Double argument, except hasAction and hasTask, is unboxed into a
     * primitive field. Passing null for any of them throws NullPointerException. hasAction and
     * hasTask keep null as given.
     */
    public Item(int id, String item, String description, int categoryId,
                Category category, ItemValidation itemValidation, int checklistId, int order, int scale, Double weight, Boolean required,
                Boolean notApply, Boolean hasMedal, Boolean hasAlert, Boolean hasYesNo, Boolean hasMultipleChoice,
                Boolean hasComment, Boolean hasActionPlan, Boolean hasAction, Boolean hasTask, Boolean mathConsiderZero, Boolean hasPicture,
                Boolean hasDependency, Boolean hasSignature, String multipleChoiceCalculation, Double valuePenalty,
                Double positionX, Double positionY, List<Dependency> dependencies, List<ItemFile> descriptionFiles,
                List<ItemVideo> descriptionVideos, List<ItemOption> customScaleOptions, Collection<ItemField> itemFields,
                int scaleOption, String refundItemType, Boolean showImagePatternRecognition, String localOrder, Boolean hasMathOperation,
                String mathOperationFormula, int countChildren, int countCategoryChildren, Boolean siengeIntegration,
                Boolean showScaleProductAsList, Boolean scaleProductCanAddRecord, ItemAnswerWithSensors itemAnswerWithSensors,
                ItemAnswerWithAi itemAnswerWithAi) {
        this.id = id;
        this.item = item;
        this.description = description;
        this.categoryId = categoryId;
        this.category = category;
        this.itemValidation = itemValidation;
        this.checklistId = checklistId;
        this.order = order;
        this.scale = scale;
        this.weight = weight;
        this.required = required;
        this.notApply = notApply;
        this.hasMedal = hasMedal;
        this.hasAlert = hasAlert;
        this.hasYesNo = hasYesNo;
        this.hasMultipleChoice = hasMultipleChoice;
        this.hasComment = hasComment;
        this.hasActionPlan = hasActionPlan;
        this.hasAction = hasAction;
        this.hasTask = hasTask;
        this.mathConsiderZero = mathConsiderZero;
        this.hasPicture = hasPicture;
        this.hasDependency = hasDependency;
        this.hasSignature = hasSignature;
        this.multipleChoiceCalculation = multipleChoiceCalculation;
        this.valuePenalty = valuePenalty;
        this.positionX = positionX;
        this.positionY = positionY;
        this.dependencies = dependencies;
        this.descriptionFiles = descriptionFiles;
        this.descriptionVideos = descriptionVideos;
        this.customScaleOptions = customScaleOptions;
        this.itemFields = itemFields;
        this.scaleOption = scaleOption;
        this.refundItemType = refundItemType;
        this.showImagePatternRecognition = showImagePatternRecognition;
        this.localOrder = localOrder;
        this.hasMathOperation = hasMathOperation;
        this.mathOperationFormula = mathOperationFormula;
        this.countChildren = countChildren;
        this.countCategoryChildren = countCategoryChildren;
        this.siengeIntegration = siengeIntegration;
        this.showScaleProductAsList = showScaleProductAsList;
        this.scaleProductCanAddRecord = scaleProductCanAddRecord;
        this.itemAnswerWithSensors = itemAnswerWithSensors;
        this.itemAnswerWithAi = itemAnswerWithAi;
    }

    /**
     * Only replaces the question-type code and stores nothing.
     */
    public void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * Saves a quick answer of the given type for this item within one checklist response. It loads
     * the stored ItemResponse or builds a new one, fills option, checked and date, and then
     * creates or updates the row. The Date becomes the response's timestamp.
     */
    public void setScale(int checklistResponseId, Constant.ScaleType scaleType, Date date) throws Exception {
        // An answer type this item does not accept is logged and dropped. INVALID always passes,
        // because it clears the answer. Example: scale 2 without yes/no and YES gives useScale
        // false, so the method returns before touching the database.
        if (!this.useScale(scaleType) && !scaleType.equals(Constant.ScaleType.INVALID)) {
            Log.e(Item.class.getSimpleName(), "Item " + this.item + " does not support scale " + scaleType.getValue() + " option");
            return;
        }

        ItemBL itemBL = new ItemBL(new ItemLocalRepository());
        ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());

        // Looks up the response by this item's id and the given checklist response id.
        ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(this.getId(), checklistResponseId);

        // No stored answer yet, so an unsaved response is built in memory with empty text. The
        // final branch relies on its id being 0 to insert it rather than update.
        if (itemResponse == null) {
            itemResponse = new ItemResponse();
            itemResponse.setItem(this);
            itemResponse.setItemId(this.getId());
            itemResponse.setResponse("");
        }

        // The date is set before the visibility check. When the item is hidden the method returns
        // without saving, so the new date is not persisted.
        itemResponse.setDate(date);

        // Only items with dependencies are checked. A response marked invisible by its dependency
        // is left exactly as stored.
        if (this.hasDependency()) {
            // Verifies if item is visible
            if (itemResponse.isVisible() == false) {
                // do not sets scale because it is not visible
                return;
            }
        }

        // INVALID clears the choice by unchecking and setting option 0, but leaves visibility
        // alone. Any other type forces the response visible and checked and stores the type's
        // numeric value as the option.
        if (scaleType.equals(Constant.ScaleType.INVALID)) {
            itemResponse.setChecked(false);
            itemResponse.setOption(0);
        } else {
            itemResponse.setVisible(true);
            itemResponse.setChecked(true);
            itemResponse.setOption(scaleType.getValue());
        }


        // Set on every call so that a newly built response is linked to the checklist response
        // before it is inserted.
        itemResponse.setChecklistResponseId(checklistResponseId);

        // An id of 0 means the row was never stored. Creation also receives the ItemBL, while an
        // update needs only the response.
        if (itemResponse.getId() == 0) {
            // doesnt exists record in database
            itemResponseBL.createResponse(itemResponse, itemBL);
        } else {
            itemResponseBL.updateResponse(itemResponse);
        }
    }

    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    /**
     * Decides which quick answers fit this item. Example: scale 1 with hasYesNo accepts YES and NO
     * but refuses GOOD and BAD. Scale 2 accepts GOOD, BAD and REGULAR. MEDAL depends only on
     * hasMedal and NA only on notApply. INVALID and any other type fall to default and give false.
     */
    private boolean useScale(Constant.ScaleType scaleType) {
        switch (scaleType) {
            case GOOD:
            case BAD:
                return !this.isHasYesNo() && (this.getScale() == 1 || this.getScale() == 2);
            case REGULAR:
                return this.getScale() == 2;
            case MEDAL:
                return this.hasMedal();
            case YES:
            case NO:
                return this.getScale() == 1 && this.isHasYesNo();
            case NA:
                return this.isNotApply();
            default:
                return false;
        }
    }

    /**
     * Used by ORMLite and Gson. The empty Category keeps getCategory() non-null on a fresh object
     * until a real one is loaded or set.
     */
    public Item() {
        category = new Category();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one method
     * must go in the same position in the other. Category, validation, lists, item fields, child
     * counts and the sensor and AI settings are not carried, so they come back null or 0.
     */
    protected Item(Parcel in) {
        id = in.readInt();
        item = in.readString();
        description = in.readString();
        categoryId = in.readInt();
        checklistId = in.readInt();
        order = in.readInt();
        scale = in.readInt();
        weight = in.readDouble();
        required = in.readByte() != 0;
        notApply = in.readByte() != 0;
        hasMedal = in.readByte() != 0;
        hasAlert = in.readByte() != 0;
        hasYesNo = in.readByte() != 0;
        hasMultipleChoice = in.readByte() != 0;
        hasComment = in.readByte() != 0;
        hasActionPlan = in.readByte() != 0;
        // hasAction and hasTask come back as non-null Booleans. A null written as 0 reads back as
        // false.
        hasAction = in.readByte() != 0;
        hasTask = in.readByte() != 0;
        hasPicture = in.readByte() != 0;
        hasDependency = in.readByte() != 0;
        hasSignature = in.readByte() != 0;
        // mathConsiderZero sits after hasSignature here and in writeToParcel, not at its
        // declaration position. Only the match between the two methods matters.
        mathConsiderZero = in.readByte() != 0;
        multipleChoiceCalculation = in.readString();
        valuePenalty = in.readDouble();
        positionX = in.readDouble();
        positionY = in.readDouble();
        scaleOption = in.readInt();
        refundItemType = in.readString();
        showImagePatternRecognition = in.readByte() != 0;
        localOrder = in.readString();
        hasMathOperation = in.readByte() != 0;
        mathOperationFormula = in.readString();
        siengeIntegration = in.readByte() != 0;
        showScaleProductAsList = in.readByte() != 0;
        scaleProductCanAddRecord = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(item);
        dest.writeString(description);
        dest.writeInt(categoryId);
        dest.writeInt(checklistId);
        dest.writeInt(order);
        dest.writeInt(scale);
        dest.writeDouble(weight);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeByte((byte) (notApply ? 1 : 0));
        dest.writeByte((byte) (hasMedal ? 1 : 0));
        dest.writeByte((byte) (hasAlert ? 1 : 0));
        dest.writeByte((byte) (hasYesNo ? 1 : 0));
        dest.writeByte((byte) (hasMultipleChoice ? 1 : 0));
        dest.writeByte((byte) (hasComment ? 1 : 0));
        dest.writeByte((byte) (hasActionPlan ? 1 : 0));
        // Goes through the null-safe getters because the fields are boxed. Unboxing a null field
        // directly here would throw.
        dest.writeByte((byte) (isHasAction() ? 1 : 0));
        dest.writeByte((byte) (hasTask() ? 1 : 0));
        dest.writeByte((byte) (hasPicture ? 1 : 0));
        dest.writeByte((byte) (hasDependency ? 1 : 0));
        dest.writeByte((byte) (hasSignature ? 1 : 0));
        dest.writeByte((byte) (mathConsiderZero ? 1 : 0));
        dest.writeString(multipleChoiceCalculation);
        dest.writeDouble(valuePenalty);
        dest.writeDouble(positionX);
        dest.writeDouble(positionY);
        dest.writeInt(scaleOption);
        dest.writeString(refundItemType);
        dest.writeByte((byte) (showImagePatternRecognition ? 1 : 0));
        dest.writeString(localOrder);
        dest.writeByte((byte) (hasMathOperation ? 1 : 0));
        dest.writeString(mathOperationFormula);
        dest.writeByte((byte) (siengeIntegration ? 1 : 0));
        dest.writeByte((byte) (showScaleProductAsList ? 1 : 0));
        dest.writeByte((byte) (scaleProductCanAddRecord ? 1 : 0));
    }

    @Instrumented
    public static class ItemJsonData {

        /**
         * Builds the payload from the item's configuration and the saved response. Most sections
         * wrap their repository work in try/catch and only print the stack trace, so a failure
         * leaves that part empty or null instead of aborting. The math-operation section has no
         * such guard.
         */
        public ItemJsonData(Item item, ItemResponse itemResponse) {
            this.itemId = item.getId();
            // The multiple-choice flag is sent as the string "s" or "n", not as a JSON boolean.
            this.mMultipleChoice = item.isHasMultipleChoice() ? "s" : "n";
            this.scaleId = item.getScale();
            this.classification = itemResponse.getClassification();
            this.item = item.getItem();
            // The response date is formatted in the time zone given by TimeZoneProvider.
            this.mDate = DateFormatsKt.formatDateTimeInZone(itemResponse.getDate(), new TimeZoneProvider());
            // A null comment is sent as an empty string.
            this.mComment = itemResponse.getComment() == null ? "" : itemResponse.getComment();
            this.mScaleOption = item.getScaleOption();

            // Starts empty so that a failed query still leaves a list to iterate and attach.
            List<ItemResponseOption> itemResponseOptionList = new ArrayList<>();

            try {
                ItemResponseOptionBL itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository());
                // Only the checked options of this response are loaded.
                itemResponseOptionList = itemResponseOptionBL.getItemResponseCheckedOptionsFromLocalRepositoryByItemResponseId(itemResponse.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Must come before getValue, which reads these options for CUSTOM and
            // COMPETENCY_PERIOD answers.
            itemResponse.setItemResponseOptions(itemResponseOptionList);

            try {
                // getValue may already set valueAux for PRODUCT answers. When sensor answering is
                // enabled, the next line replaces valueAux with the sensor mapping. Both calls
                // share one try, so an exception in getValue skips the sensor step.
                value =  getValue(itemResponse);
                if (itemResponse.getItem() != null && itemResponse.getItem().getItemAnswerWithSensors() != null && itemResponse.getItem().getItemAnswerWithSensors().isEnabled()) {
                    // Calls the outer class's private setValueAux on the item passed in, with the
                    // response whose own item was just checked.
                    valueAux = item.setValueAux(itemResponse);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each checked option becomes one custom_results entry. When the option row is
            // missing, the same id is looked up as a RefundPeriodItemOption.
            for (ItemResponseOption itemResponseOption : itemResponseOptionList) {
                ItemOption itemOption = itemResponseOption.getItemOption();
                if(itemOption == null) {
                    try {
                        RefundPeriodItemOptionLocalRepository itemOptionLocalRepository = new RefundPeriodItemOptionLocalRepository();
                        RefundPeriodItemOption itemOptionDao = itemOptionLocalRepository.getById(itemResponseOption.getItemOptionId());
                        Type type = new TypeToken<ItemOption>(){}.getType();
                        // Converts the refund option into an ItemOption by a Gson round trip.
                        // Fields whose JSON names match are copied and the rest keep their
                        // defaults.
                        itemOption = GsonInstrumentation.fromJson(new Gson(), GsonInstrumentation.toJson(new Gson(), itemOptionDao), type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Options that cannot be resolved either way are left out of custom_results.
                if(itemOption != null) {
                    this.mItemOptionJsonDataList.add(new ItemOption.ItemOptionJsonData(itemOption, itemResponseOption.isChecked()));
                }
            }

            // Index-scale answers send one entry per stored result, pairing the index scale id
            // with its result.
            if (itemResponse.getItem().getScale() == QuestionType.INDEX.code) {
                try {
                    ChecklistIndexScaleResponseLocalRepository localRepository = new ChecklistIndexScaleResponseLocalRepository();
                    List<ChecklistIndexScaleResponse> itmes = localRepository.findAllByItemResponseIdWithResult(itemResponse.getId());

                    for (ChecklistIndexScaleResponse response : itmes) {
                        this.mChecklistIndexScaleJsonData
                                .add(new ChecklistIndexScale.ChecklistIndexScaleJsonData(response.getChecklistIndexScale().getId(), response.getResult()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // For product answers, optionExtra holds the selected product id, which getValue also
            // sends as value. An unknown id leaves mProductResponse null.
            if (itemResponse.getItem().getScale() == QuestionType.PRODUCT.code) {
                try {
                    ProductBL productBL = new ProductBL(new ProductLocalRepository());
                    Product product = productBL.getById(itemResponse.getOptionExtra());
                    if (product != null) {
                        this.mProductResponse = new ProductResponse();
                        mProductResponse.setName(product.getName());
                        mProductResponse.setBarcode(product.getBarcode());

                        List<ProductResponse.CustomField> customFieldList = new ArrayList<>();

                        Gson gson = new Gson();
                        // The stored custom-field JSON is parsed only when it is non-empty.
                        // Otherwise the product's existing custom-field collection is used as
                        // loaded.
                        if (!product.getCustomFieldsJson().isEmpty()) {
                            Type type = new TypeToken<ArrayList<ProductCustomField>>(){}.getType();
                            Collection<ProductCustomField> customFieldListTmp = GsonInstrumentation.fromJson(gson, product.getCustomFieldsJson(), type);
                            product.setCustomFields(customFieldListTmp);
                        }

                        for (ProductCustomField productDataModel : product.getCustomFields()) {
                            ProductResponse.CustomField customField = new ProductResponse.CustomField();
                            // Custom fields go out with id 0 and carry their name, type value and
                            // value.
                            customField.setId(0);
                            customField.setName(productDataModel.getName());
                            customField.setType(productDataModel.getTypeEnum().getValue());
                            customField.setValue(productDataModel.getValue());

                            customFieldList.add(customField);
                        }

                        mProductResponse.setCustomFields(customFieldList);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The formula JSON is parsed into MathFormula, and only its original text and the
            // automatic-fill flag are sent. There is no try here, so a parse failure reaches the
            // caller of the constructor.
            if (item.hasMathOperation) {
                Type type = new TypeToken<MathFormula>(){}.getType();
                Gson gson = new Gson();
                MathFormula mathFormula = GsonInstrumentation.fromJson(gson, item.getMathOperationFormula(), type);
                this.mathOperationResponse = new MathOperationResponse();
                this.mathOperationResponse.setAutomaticFilled(itemResponse.isAutomaticFilled());
                this.mathOperationResponse.setFormula(mathFormula.getOriginal());

                // A math error overrides whatever getValue computed with the literal "error". That
                // is why this runs after getValue.
                if (itemResponse.isHasMathError()) {
                    this.value = "error";
                }
            }

            // Only checked service records are sent, each with its id, type and the description
            // and child type of its linked service. A null list leaves the sync object null, while
            // an empty list sends an object with no services.
            if (itemResponse.getItem().getScale() == QuestionType.SIENGE_SERVICES.code) {
                try {
                    SiengeServiceResponseBL siengeServiceResponseBL = new SiengeServiceResponseBL(new SiengeServiceResponseLocalRepository());
                    List<SiengeServiceResponse> itemResponseRecord = siengeServiceResponseBL
                            .getAllCheckedByItemResponseId(itemResponse.getId());

                    if (itemResponseRecord != null) {
                        this.siengeServiceResponseSync = new SiengeServiceResponseSync();

                        for (SiengeServiceResponse serviceResponse : itemResponseRecord) {
                            SiengeServiceResponseSync.Service service = new SiengeServiceResponseSync.Service();
                            service.setId(serviceResponse.getServiceId());
                            service.setType(serviceResponse.getType());
                            service.setDescription(serviceResponse.getSiengeService().getDescription());
                            service.setChildType(serviceResponse.getSiengeService().getChildType());

                            this.siengeServiceResponseSync.addService(service);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The AI block is sent only when AI answering is enabled for the item and the response
            // has both an AI id and feedback. The last argument is true when the answer was not
            // filled in manually.
            if (item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isEnabled()
                    && itemResponse.getAnswerWithAiId() != null && itemResponse.getAnswerWithAiFeedBack() != null) {

                this.answerWithAiSync = new AnswerWithAiSync(
                        itemResponse.getAnswerWithAiId(),
                        itemResponse.getAnswerWithAiFeedBack().booleanValue(),
                        !itemResponse.isIaManualCompletion()
                );
            }
        }

        /**
         * Turns the saved response into the value string the sync expects, chosen by the question
         * type of the response's item. A code unknown to QuestionType maps to whatever
         * fromCodeOrDefault returns.
         */
        private String getValue(ItemResponse itemResponse) throws Exception {
            QuestionType questionType = QuestionType.fromCodeOrDefault(itemResponse.getItem().getScale());

            switch (questionType) {
                // optionExtra 0 means no product was chosen, so the value is empty and valueAux is
                // left unset. Otherwise the value is the product id and valueAux the response
                // text, or "" when that is null.
                case PRODUCT:
                    if (itemResponse.getOptionExtra() != 0) {
                        if (itemResponse.getResponse() != null) {
                            this.valueAux = itemResponse.getResponse();
                        } else {
                            this.valueAux = "";
                        }

                        return String.valueOf(itemResponse.getOptionExtra());
                    } else {
                        return "";
                    }

                // Option 5 is sent as "4", and any other option is sent as its own number.
                // Example: option 5 gives "4", option 2 gives "2".
                case YES_NO:
                case YES_YELLOW_NO:
                    if (itemResponse.getOption() == 5) {
                        return String.valueOf(4);
                    } else {
                        return String.valueOf(itemResponse.getOption());
                    }

                // For multiple choice the value is empty and the selections travel in
                // custom_results. For single choice it is the id of the first checked option, or
                // "" when none is checked.
                case CUSTOM:
                case COMPETENCY_PERIOD:
                    if (itemResponse.getItem().isHasMultipleChoice()) {
                        return "";
                    }

                    for (ItemResponseOption responseOption : itemResponse.getItemResponseOptions()) {
                        if (responseOption.isChecked()) {
                            return String.valueOf(responseOption.getItemOptionId());
                        }
                    }

                    return "";

                // Every comma and dot is replaced by the device's decimal separator, and a
                // trailing separator gets a "0". Example with a comma separator: "3." becomes "3,"
                // and then "3,0". With a dot separator, "1,5" becomes "1.5".
                case FLOAT:

                    String value = itemResponse.getResponse();
                    if (value == null) {
                        return "";
                    }
                    char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
                    value = value.replace(",", String.valueOf(decimalSeparator));
                    value = value.replace(".", String.valueOf(decimalSeparator));
                    if (value.endsWith(".") || value.endsWith(",")) {
                        value = value + "0";
                    }
                    return value;

                // The stored timestamp string is converted with the given pattern by DateTimeUtil.
                case DATE:
                case MONTH_AND_YEAR:
                    return DateTimeUtil.getLocalDateStringFromTimestampString(itemResponse.getResponse(), "yyyy-MM-dd HH:mm:ss");
                // optionExtra holds the chosen id, and 0 means nothing was chosen.
                case STATE_CITY:
                    if (itemResponse.getOptionExtra() != 0) {
                        return String.valueOf(itemResponse.getOptionExtra());
                    } else {
                        return "";
                    }
                case MONETARY:
                    return getParsedCurrencyString(itemResponse);
                // The option number is sent as is, including 0.
                case STATE:
                    return String.valueOf(itemResponse.getOption());
                // Every "%" is stripped. Example: "12,5%" becomes "12,5".
                case PERCENTAGE:
                    if (itemResponse.getResponse() == null) {
                        return "";
                    }
                    return itemResponse.getResponse().replace("%", "");
                // Any other type sends the raw response text, or "" when it is null.
                default:
                    return itemResponse.getResponse() != null ? itemResponse.getResponse() : "";
            }
        }

        /**
         * An empty or null response gives "". Otherwise the text is parsed by CurrencyUtil for the
         * given language and country, and the result is turned into a string.
         */
        private String blankOrParsedCurrency(ItemResponse itemResponse, String language, String country) throws Exception {
            if (itemResponse.getResponse() == null || itemResponse.getResponse().equals("")) {
                return "";
            } else {
                return String.valueOf(CurrencyUtil.parse(itemResponse.getResponse(), new Locale(language, country)));
            }
        }

        /**
         * scaleOption selects the currency through MoneyEnum.fromIndex. USD parses with Locale.US
         * and EUR with Locale.FRANCE. The listed Latin American currencies use their enum's
         * language and country. Any other value falls back to pt-BR. Every branch returns "" for
         * an empty or null response.
         */
        private String getParsedCurrencyString(ItemResponse itemResponse) throws Exception {
            switch (MoneyEnum.Companion.fromIndex(itemResponse.getItem().getScaleOption())) {
                case MXN:
                    return blankOrParsedCurrency(itemResponse, MoneyEnum.MXN.getLanguage(), MoneyEnum.MXN.getCountry());
                case USD:
                    if (itemResponse.getResponse() == null || itemResponse.getResponse().equals("")) {
                        return "";
                    } else {
                        return String.valueOf(CurrencyUtil.parse(itemResponse.getResponse(), Locale.US));
                    }
                case EUR:
                    if (itemResponse.getResponse() == null || itemResponse.getResponse().equals("")) {
                        return "";
                    } else {
                        return String.valueOf(CurrencyUtil.parse(itemResponse.getResponse(), Locale.FRANCE));
                    }
                case ARS:
                    return blankOrParsedCurrency(itemResponse, MoneyEnum.ARS.getLanguage(), MoneyEnum.ARS.getCountry());
                case CLP:
                    return blankOrParsedCurrency(itemResponse, MoneyEnum.CLP.getLanguage(), MoneyEnum.CLP.getCountry());
                case PEP:
                    return blankOrParsedCurrency(itemResponse, MoneyEnum.PEP.getLanguage(), MoneyEnum.PEP.getCountry());
                case COP:
                    return blankOrParsedCurrency(itemResponse, MoneyEnum.COP.getLanguage(), MoneyEnum.COP.getCountry());
                default:
                    if (itemResponse.getResponse() == null || itemResponse.getResponse().equals("")) {
                        return "";
                    } else {
                        return String.valueOf(CurrencyUtil.parse(itemResponse.getResponse(), new Locale("pt", "BR")));
                    }
            }
        }

        @SerializedName("multiple_choice")
        String mMultipleChoice;

        @SerializedName("item_id")
        int itemId;

        @SerializedName("scale_id")
        int scaleId;

        int classification;

        String item;

        @SerializedName("date")
        String mDate;

        @SerializedName("comment")
        String mComment;

        @SerializedName("scale_option")
        int mScaleOption;

        /**
         * Initialized empty, so Gson writes an empty array when there are no selections instead of
         * omitting the key.
         */
        @SerializedName("custom_results")
        List<ItemOption.ItemOptionJsonData> mItemOptionJsonDataList = new ArrayList<>();

        @SerializedName("scale_index_results")
        List<ChecklistIndexScale.ChecklistIndexScaleJsonData> mChecklistIndexScaleJsonData = new ArrayList<>();

        @SerializedName("value")
        String value;

        @SerializedName("value_aux")
        String valueAux;

        /**
         * Not filled by the constructor. Callers set it through setSelectedProducts.
         */
        @SerializedName("selected_products")
        List<ProductResponse> selectedProducts = new ArrayList<>();

        String mProductBarcode;

        /**
         * Set only for product answers whose product is found. Gson skips null fields by default,
         * so the key is absent otherwise.
         */
        @SerializedName("product_results")
        ProductResponse mProductResponse;

        @SerializedName("math_operation")
        MathOperationResponse mathOperationResponse;

        @SerializedName("sienge")
        SiengeServiceResponseSync siengeServiceResponseSync;

        @SerializedName("answer_with_ai")
        AnswerWithAiSync answerWithAiSync;

        public String getValue() {
            return value;
        }

        public int getItemId() {
            return itemId;
        }

        public int getScaleId() {
            return scaleId;
        }


        public List<ProductResponse> getSelectedProducts() {
            return selectedProducts;
        }

        public void setSelectedProducts(List<ProductResponse> selectedProducts) {
            this.selectedProducts = selectedProducts;
        }
    }

    /**
     * Reads scaleOption as a plate-format code. An unknown code gives NORMAL.
     */
    public CarPlateType getCarPlateType() {
        return CarPlateType.getType(this.scaleOption);
    }

    /**
     * Reads scaleOption as a time-format code. An unknown code gives WITHOUT_SECONDS.
     */
    public TimeType getTimeType() {
        return TimeType.getType(this.scaleOption);
    }

    /**
     * Queries the local video table on every call. Both a SQLException and an empty or null list
     * give false.
     */
    public boolean hasVideos() {
        try {
            ItemVideoBL itemVideoBL = new ItemVideoBL(new ItemVideoLocalRepository());
            List<ItemVideo> videoList = itemVideoBL.getVideosFromLocalRepositoryByItem(this.getId());

            if (videoList != null && !videoList.isEmpty()) {
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same pattern as hasVideos but for attached files: a query error or no rows gives false.
     */
    public boolean hasFiles() {
        try {
            ItemFileBL fileBL = new ItemFileBL(new ItemFileLocalRepository());
            List<AbstractFile> fileList = fileBL.getFilesFromLocalRepositoryByItem(this.getId());

            if (fileList != null && !fileList.isEmpty()) {
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * A non-empty description returns true before any query runs. Otherwise files are checked
     * first and videos only if there are no files. The local tables are used, not the in-memory
     * description lists.
     */
    public boolean hasTip() {
        if (!TextUtils.isEmpty(this.getDescription())) {
            return true;
        }

        return hasFiles() || hasVideos();
    }

    public boolean hasMedal() {
        return this.hasMedal;
    }

    public boolean hasAlert() {
        return this.hasAlert;
    }

    /**
     * A null flag, as when the JSON omitted the key, counts as false.
     */
    public boolean hasTask() {
        if (this.hasTask == null) {
            return false;
        }

        return this.hasTask;
    }

    public boolean isHasAction() {
        if (this.hasAction == null) {
            return false;
        }
        return this.hasAction;
    }

    public boolean hasDependency() {
        return this.hasDependency;
    }

    @Override
    public String getBody() {
        return this.item;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public int getChecklistId() {
        return checklistId;
    }

    public void setChecklistId(int checklistId) {
        this.checklistId = checklistId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getScale() {
        return scale;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isNotApply() {
        return notApply;
    }

    public boolean isHasYesNo() {
        return hasYesNo;
    }

    public boolean isHasMultipleChoice() {
        return hasMultipleChoice;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public boolean isHasActionPlan() {
        return hasActionPlan;
    }

    public boolean isMathConsiderZero() {
        return mathConsiderZero;
    }

    public boolean isHasPicture() {
        return hasPicture;
    }

    public boolean isHasSignature() {
        return hasSignature;
    }

    public ItemValidation getItemValidation() {
        return itemValidation;
    }

    public String getMultipleChoiceCalculation() {
        return multipleChoiceCalculation;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setNotApply(boolean notApply) {
        this.notApply = notApply;
    }

    public void setHasMedal(boolean hasMedal) {
        this.hasMedal = hasMedal;
    }

    public void setHasAlert(boolean hasAlert) {
        this.hasAlert = hasAlert;
    }

    public void setHasYesNo(boolean hasYesNo) {
        this.hasYesNo = hasYesNo;
    }

    public void setHasMultipleChoice(boolean hasMultipleChoice) {
        this.hasMultipleChoice = hasMultipleChoice;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public void setHasActionPlan(boolean hasActionPlan) {
        this.hasActionPlan = hasActionPlan;
    }

    public void setHasAction(Boolean hasAction) {
        this.hasAction = hasAction;
    }

    public void setHasTask(Boolean hasTask) {
        this.hasTask = hasTask;
    }

    public void setMathConsiderZero(boolean mathConsiderZero) {
        this.mathConsiderZero = mathConsiderZero;
    }

    public void setHasPicture(boolean hasPicture) {
        this.hasPicture = hasPicture;
    }

    public void setHasDependency(boolean hasDependency) {
        this.hasDependency = hasDependency;
    }

    public void setHasSignature(boolean hasSignature) {
        this.hasSignature = hasSignature;
    }

    public void setItemValidation(ItemValidation itemValidation) {
        this.itemValidation = itemValidation;
    }

    public void setMultipleChoiceCalculation(String multipleChoiceCalculation) {
        this.multipleChoiceCalculation = multipleChoiceCalculation;
    }

    public double getValuePenalty() {
        return valuePenalty;
    }

    public void setValuePenalty(double valuePenalty) {
        this.valuePenalty = valuePenalty;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public void setPositionX(double positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(double positionY) {
        this.positionY = positionY;
    }

    public List<Dependency> getDependencies() {
        return dependencies;
    }

    public void setDependencies(List<Dependency> dependencies) {
        this.dependencies = dependencies;
    }

    public List<ItemFile> getDescriptionFiles() {
        return descriptionFiles;
    }

    public void setDescriptionFiles(List<ItemFile> descriptionFiles) {
        this.descriptionFiles = descriptionFiles;
    }

    public List<ItemVideo> getDescriptionVideos() {
        return descriptionVideos;
    }

    public void setDescriptionVideos(List<ItemVideo> descriptionVideos) {
        this.descriptionVideos = descriptionVideos;
    }

    public List<ItemOption> getCustomScaleOptions() {
        return customScaleOptions;
    }

    public void setCustomScaleOptions(List<ItemOption> customScaleOptions) {
        this.customScaleOptions = customScaleOptions;
    }

    public void setItemFields(Collection<ItemField> itemFields) {
        this.itemFields = itemFields;
    }

    public Collection<ItemField> getItemFields() {
        return itemFields;
    }

    public int getScaleOption() {
        return scaleOption;
    }

    public void setScaleOption(int scaleOption) {
        this.scaleOption = scaleOption;
    }

    public boolean isShowScaleProductAsList() {
        return showScaleProductAsList;
    }

    public void setShowScaleProductAsList(boolean showScaleProductAsList) {
        this.showScaleProductAsList = showScaleProductAsList;
    }

    public boolean isScaleProductCanAddRecord() {
        return scaleProductCanAddRecord;
    }

    public void setScaleProductCanAddRecord(boolean scaleProductCanAddRecord) {
        this.scaleProductCanAddRecord = scaleProductCanAddRecord;
    }

    public String getRefundItemType() {
        return refundItemType;
    }

    public void setRefundItemType(String refundItemType) {
        this.refundItemType = refundItemType;
    }

    public boolean isShowImagePatternRecognition() {
        return showImagePatternRecognition;
    }

    public void setShowImagePatternRecognition(boolean showImagePatternRecognition) {
        this.showImagePatternRecognition = showImagePatternRecognition;
    }

    public int getCountChildren() {
        return countChildren;
    }

    public void setCountChildren(int countChildren) {
        this.countChildren = countChildren;
    }

    public int getCountCategoryChildren() {
        return countCategoryChildren;
    }

    public void setCountCategoryChildren(int countCategoryChildren) {
        this.countCategoryChildren = countCategoryChildren;
    }

    public String getLocalOrder() {
        return localOrder;
    }

    public void setLocalOrder(String localOrder) {
        this.localOrder = localOrder;
    }

    public String getMathOperationFormula() {
        return mathOperationFormula;
    }

    public void setMathOperationFormula(String mathOperationFormula) {
        this.mathOperationFormula = mathOperationFormula;
    }

    public boolean isHasMathOperation() {
        return hasMathOperation;
    }

    public void setHasMathOperation(boolean hasMathOperation) {
        this.hasMathOperation = hasMathOperation;
    }

    public boolean isSiengeIntegration() {
        return siengeIntegration;
    }

    public void setSiengeIntegration(boolean siengeIntegration) {
        this.siengeIntegration = siengeIntegration;
    }

    /**
     * Time Types
     */
    public enum TimeType {
        /**
         * The constructor argument is the scaleOption code matched by getType.
         */
        WITHOUT_SECONDS(0),
        WITH_SECONDS(1);

        int scaleOption;

        TimeType(int scaleOption) {
            this.scaleOption = scaleOption;
        }

        public int getScaleOption() {
            return scaleOption;
        }

        /**
         * Linear search by code. Example: getType(1) gives WITH_SECONDS, while getType(7) finds no
         * match and gives WITHOUT_SECONDS.
         */
        public static TimeType getType(int scaleOption) {
            try {
                for (TimeType objectType : TimeType.values()) {
                    if (objectType.getScaleOption() == scaleOption)
                        return objectType;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return WITHOUT_SECONDS;
        }
    }

    /**
     * Car Plate Types
     */
    public enum CarPlateType {
        /**
         * The number in parentheses is the scaleOption code that getType compares against.
         */
        NORMAL(0),
        MERCOSUL(1);

        int scaleOption;

        CarPlateType(int scaleOption) {
            this.scaleOption = scaleOption;
        }

        public int getScaleOption() {
            return scaleOption;
        }

        /**
         * Same search as TimeType.getType. Example: 1 gives MERCOSUL, and any unknown code gives
         * NORMAL.
         */
        public static CarPlateType getType(int scaleOption) {
            try {
                for (CarPlateType objectType : CarPlateType.values()) {
                    if (objectType.getScaleOption() == scaleOption)
                        return objectType;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return NORMAL;
        }
    }

    public ItemAnswerWithSensors getItemAnswerWithSensors() {
        return itemAnswerWithSensors;
    }

    public void setItemAnswerWithSensors(ItemAnswerWithSensors itemAnswerWithSensors) {
        this.itemAnswerWithSensors = itemAnswerWithSensors;
    }

    /**
     * Despite its name this returns the aux string instead of storing it, and ItemJsonData assigns
     * the result to valueAux. It loads the sensor answer saved for the response id and maps it
     * with SensorItemToAuxMapper. When the response has no item, or sensors are disabled, it
     * returns "".
     */
    private String setValueAux(ItemResponse itemResponse) throws Exception {
        if (itemResponse.getItem() != null && itemResponse.getItem().getItemAnswerWithSensors().isEnabled()) {

            ItemAnswerWithSensorsResponseLocalRepository itemAnswerWithSensorsResponseLocalRepository =
                    new ItemAnswerWithSensorsResponseLocalRepository();
            ItemAnswerWithSensorsResponse answerWithSensorsResponse =
                    itemAnswerWithSensorsResponseLocalRepository
                            .getByItemResponseId(itemResponse.getId());

            SensorItemToAuxMapper mapper = new SensorItemToAuxMapper();
            return mapper.mapFrom(answerWithSensorsResponse);
        } else {
            return "";
        }
    }

    public ItemAnswerWithAi getItemAnswerWithAi() {
        return itemAnswerWithAi;
    }

    public void setItemAnswerWithAi(ItemAnswerWithAi itemAnswerWithAi) {
        this.itemAnswerWithAi = itemAnswerWithAi;
    }
}
