package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.model.external.meal.GastroMealSubRecipe;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose accessors are overridden to go to the database row instead of Java
 * fields. Instances are made by Realm code or by the static helpers below, each time after
 * BaseRealm.objectContext has been filled with the realm, row and column info the new proxy must
 * bind to. Plain GastroMealItem objects built with new are not proxies and keep their values in
 * memory.
 */
public class GastroMealItemRealmProxy extends GastroMealItem
    implements RealmObjectProxy, GastroMealItemRealmProxyInterface {

    /**
     * Caches the table position of each of the twenty persisted fields, so accessors read a long
     * field instead of looking columns up by name. validateTable builds one per table check;
     * copyColumnInfoFrom and clone let the same layout be moved between instances.
     */
    static final class GastroMealItemColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index field below holds the position of one column in the class_GastroMealItem
         * table. The constructor fills them all, and they stay valid only while the table's column
         * layout is the one they were resolved against.
         */
        public long mealGuidIndex;
        public long dateIndex;
        public long itemOrderIndex;
        public long isPrioMealIndex;
        public long priceIndex;
        public long hasImageIndex;
        public long mealNameIndex;
        public long mealCategoryIndex;
        public long imageUrlIndex;
        public long nutritionDataIndex;
        public long nutritionDataExtendedIndex;
        public long nutritionDataLegendIndex;
        public long notificationHappyMealIndex;
        public long notificationLactoseIndex;
        public long notificationVealIndex;
        public long notificationPorkIndex;
        public long notificationVegetarianIndex;
        public long notificationVeganIndex;
        public long favoriteIndex;
        /**
         * Position of the link-list column; rows of class_GastroMealSubRecipe are reached through
         * it with getLinkList rather than read as a value.
         */
        public long subRecipesIndex;

        /**
         * Resolves each field name against the given table with getValidColumnIndex from the
         * ColumnInfo base class, passing the path and class name along with the field name. Every
         * resolved index is stored twice: in its own field for fast accessor use and in a
         * name-keyed map for lookups by field name.
         */
        GastroMealItemColumnInfo(String path, Table table) {
            // Sized for the twenty field names put into it below.
            final Map<String, Long> indicesMap = new HashMap<>(20);
            this.mealGuidIndex = getValidColumnIndex(path, table, "GastroMealItem", "mealGuid");
            indicesMap.put("mealGuid", this.mealGuidIndex);
            this.dateIndex = getValidColumnIndex(path, table, "GastroMealItem", "date");
            indicesMap.put("date", this.dateIndex);
            this.itemOrderIndex = getValidColumnIndex(path, table, "GastroMealItem", "itemOrder");
            indicesMap.put("itemOrder", this.itemOrderIndex);
            this.isPrioMealIndex = getValidColumnIndex(path, table, "GastroMealItem", "isPrioMeal");
            indicesMap.put("isPrioMeal", this.isPrioMealIndex);
            this.priceIndex = getValidColumnIndex(path, table, "GastroMealItem", "price");
            indicesMap.put("price", this.priceIndex);
            this.hasImageIndex = getValidColumnIndex(path, table, "GastroMealItem", "hasImage");
            indicesMap.put("hasImage", this.hasImageIndex);
            this.mealNameIndex = getValidColumnIndex(path, table, "GastroMealItem", "mealName");
            indicesMap.put("mealName", this.mealNameIndex);
            this.mealCategoryIndex = getValidColumnIndex(path, table, "GastroMealItem", "mealCategory");
            indicesMap.put("mealCategory", this.mealCategoryIndex);
            this.imageUrlIndex = getValidColumnIndex(path, table, "GastroMealItem", "imageUrl");
            indicesMap.put("imageUrl", this.imageUrlIndex);
            this.nutritionDataIndex = getValidColumnIndex(path, table, "GastroMealItem", "nutritionData");
            indicesMap.put("nutritionData", this.nutritionDataIndex);
            this.nutritionDataExtendedIndex = getValidColumnIndex(path, table, "GastroMealItem", "nutritionDataExtended");
            indicesMap.put("nutritionDataExtended", this.nutritionDataExtendedIndex);
            this.nutritionDataLegendIndex = getValidColumnIndex(path, table, "GastroMealItem", "nutritionDataLegend");
            indicesMap.put("nutritionDataLegend", this.nutritionDataLegendIndex);
            this.notificationHappyMealIndex = getValidColumnIndex(path, table, "GastroMealItem", "notificationHappyMeal");
            indicesMap.put("notificationHappyMeal", this.notificationHappyMealIndex);
            this.notificationLactoseIndex = getValidColumnIndex(path, table, "GastroMealItem", "notificationLactose");
            indicesMap.put("notificationLactose", this.notificationLactoseIndex);
            this.notificationVealIndex = getValidColumnIndex(path, table, "GastroMealItem", "notificationVeal");
            indicesMap.put("notificationVeal", this.notificationVealIndex);
            this.notificationPorkIndex = getValidColumnIndex(path, table, "GastroMealItem", "notificationPork");
            indicesMap.put("notificationPork", this.notificationPorkIndex);
            this.notificationVegetarianIndex = getValidColumnIndex(path, table, "GastroMealItem", "notificationVegetarian");
            indicesMap.put("notificationVegetarian", this.notificationVegetarianIndex);
            this.notificationVeganIndex = getValidColumnIndex(path, table, "GastroMealItem", "notificationVegan");
            indicesMap.put("notificationVegan", this.notificationVeganIndex);
            this.favoriteIndex = getValidColumnIndex(path, table, "GastroMealItem", "favorite");
            indicesMap.put("favorite", this.favoriteIndex);
            this.subRecipesIndex = getValidColumnIndex(path, table, "GastroMealItem", "subRecipes");
            indicesMap.put("subRecipes", this.subRecipesIndex);

            // The name map is installed only after all twenty entries are in it, so it agrees with
            // the index fields.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index of this object with the ones in other, updating the layout in
         * place, so code that holds a reference to this object sees the new positions without
         * swapping references. The cast fails with ClassCastException if other is a ColumnInfo of
         * a different model class.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final GastroMealItemColumnInfo otherInfo = (GastroMealItemColumnInfo) other;
            this.mealGuidIndex = otherInfo.mealGuidIndex;
            this.dateIndex = otherInfo.dateIndex;
            this.itemOrderIndex = otherInfo.itemOrderIndex;
            this.isPrioMealIndex = otherInfo.isPrioMealIndex;
            this.priceIndex = otherInfo.priceIndex;
            this.hasImageIndex = otherInfo.hasImageIndex;
            this.mealNameIndex = otherInfo.mealNameIndex;
            this.mealCategoryIndex = otherInfo.mealCategoryIndex;
            this.imageUrlIndex = otherInfo.imageUrlIndex;
            this.nutritionDataIndex = otherInfo.nutritionDataIndex;
            this.nutritionDataExtendedIndex = otherInfo.nutritionDataExtendedIndex;
            this.nutritionDataLegendIndex = otherInfo.nutritionDataLegendIndex;
            this.notificationHappyMealIndex = otherInfo.notificationHappyMealIndex;
            this.notificationLactoseIndex = otherInfo.notificationLactoseIndex;
            this.notificationVealIndex = otherInfo.notificationVealIndex;
            this.notificationPorkIndex = otherInfo.notificationPorkIndex;
            this.notificationVegetarianIndex = otherInfo.notificationVegetarianIndex;
            this.notificationVeganIndex = otherInfo.notificationVeganIndex;
            this.favoriteIndex = otherInfo.favoriteIndex;
            this.subRecipesIndex = otherInfo.subRecipesIndex;

            // The name map is taken from other as well, so the map and the twenty index fields
            // describe the same layout afterwards.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Delegates to the base clone and narrows the type; the cast holds because Object.clone
         * keeps the runtime class, and the class implements Cloneable so Object.clone does not
         * throw. The index fields are primitives, so the clone carries its own copies of them.
         */
        @Override
        public final GastroMealItemColumnInfo clone() {
            return (GastroMealItemColumnInfo) super.clone();
        }

    }
    /**
     * Column layout this proxy reads through; set in injectObjectContext from the object context
     * and used by every accessor.
     */
    private GastroMealItemColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs. Each accessor checks for null first because the model's
     * own constructor may call an accessor before this class's constructor body has started.
     */
    private ProxyState proxyState;
    /**
     * Lazily built wrapper around the row's sub-recipe link list, created on the first
     * realmGet$subRecipes and reused afterwards. realmSet$subRecipes does not replace it; it edits
     * the row's link list directly.
     */
    private RealmList<GastroMealSubRecipe> subRecipesRealmList;
    /**
     * Persisted field names in the same order as the columns created by initTable and the
     * properties added by createRealmObjectSchema.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("mealGuid");
        fieldNames.add("date");
        fieldNames.add("itemOrder");
        fieldNames.add("isPrioMeal");
        fieldNames.add("price");
        fieldNames.add("hasImage");
        fieldNames.add("mealName");
        fieldNames.add("mealCategory");
        fieldNames.add("imageUrl");
        fieldNames.add("nutritionData");
        fieldNames.add("nutritionDataExtended");
        fieldNames.add("nutritionDataLegend");
        fieldNames.add("notificationHappyMeal");
        fieldNames.add("notificationLactose");
        fieldNames.add("notificationVeal");
        fieldNames.add("notificationPork");
        fieldNames.add("notificationVegetarian");
        fieldNames.add("notificationVegan");
        fieldNames.add("favorite");
        fieldNames.add("subRecipes");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * If the model constructor already called an accessor, proxyState was injected then and is
     * kept, because the field has no initializer to reset it after the superclass constructor
     * returns. setConstructionFinished ends the construction phase: from then on setters write
     * straight to the row and realmSet$mealGuid throws instead of silently ignoring the value.
     */
    GastroMealItemRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the pending context into this proxy. It must run while the caller still has the
     * context set, which is why it runs in the constructor or in the first accessor called from
     * the model constructor, never later.
     */
    private void injectObjectContext() {
        // The context is filled by objectContext.set with realm, row, column info, accept-default
        // flag and excluded field names, in that order, as in createOrUpdateUsingJsonObject and
        // copyOrUpdate; those callers clear it in a finally block once the proxy exists.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GastroMealItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GastroMealItem>(GastroMealItem.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the model constructor runs write their values
        // into the row; false means the model's field initializers are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of fields whose construction-time values must be ignored even when defaults are
        // accepted; among the setters here only realmSet$subRecipes consults it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key of the bound row. checkIfValid runs before each row read, so a read on
     * a Realm that fails that check stops there instead of touching the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$mealGuid() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mealGuidIndex);
    }

    /**
     * The primary key is fixed when the row is created, through the key argument of
     * createObjectInternal, so the model constructor's value is discarded during construction and
     * any later change is refused.
     */
    public void realmSet$mealGuid(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes first, so an unusable Realm reports that problem rather than
        // the primary key RealmException below.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'mealGuid' cannot be changed after object was created.");
    }

    /**
     * Returns the stored date as a long; the column is non-nullable, so there is no null case.
     */
    @SuppressWarnings("cast")
    public long realmGet$date() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateIndex);
    }

    /**
     * Setters for primitive fields follow one pattern with three cases. During construction with
     * defaults accepted, the model initializer's value is written through the Table using the row
     * index and a trailing true flag; during construction with defaults refused, the value is
     * dropped and the row keeps what creation gave it; after construction the value is written
     * through the Row after the validity check.
     */
    public void realmSet$date(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Construction-phase branch: whatever happens inside, the method returns, so the normal
        // write below never runs for a construction-time call.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal write path for a managed object that is already built; it runs only after
        // construction has been marked finished.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateIndex, value);
    }

    /**
     * The column holds a long; the value is narrowed to int on read. Values written through the
     * int setter fit, and for example a stored 7 reads back as 7.
     */
    @SuppressWarnings("cast")
    public int realmGet$itemOrder() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.itemOrderIndex);
    }

    /**
     * The int argument is widened to long for the INTEGER column, so every int value is stored
     * exactly.
     */
    public void realmSet$itemOrder(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.itemOrderIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.itemOrderIndex, value);
    }

    /**
     * Reads the non-nullable isPrioMeal boolean column of the bound row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isPrioMeal() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPrioMealIndex);
    }

    /**
     * Same three-case pattern as realmSet$date, writing a boolean; copy, update and the JSON
     * helpers feed their values through here.
     */
    public void realmSet$isPrioMeal(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isPrioMealIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPrioMealIndex, value);
    }

    /**
     * The price column is created nullable, so this may return null; toString prints such a value
     * as the text null.
     */
    @SuppressWarnings("cast")
    public String realmGet$price() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceIndex);
    }

    /**
     * Nullable string setters split on null in both branches: null goes through setNull and any
     * other value through setString. The same split appears in the mealName, mealCategory,
     * imageUrl and three nutrition setters below.
     */
    public void realmSet$price(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                // During construction the null split goes through the Table with the row index and
                // the trailing true flag, like the primitive default writes.
                if (value == null) {
                    row.getTable().setNull(columnInfo.priceIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.priceIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction a null argument clears the cell, so setting price to null on a
        // managed object erases the stored text.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.priceIndex, value);
        }
    }

    /**
     * Reads the non-nullable hasImage flag; the code keeps no rule tying it to whether imageUrl is
     * set.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasImage() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasImageIndex);
    }

    /**
     * Same pattern as the other boolean setters; validateTable requires the backing column to be
     * non-nullable.
     */
    public void realmSet$hasImage(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.hasImageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasImageIndex, value);
    }

    /**
     * Nullable string read; a JSON mealName of null ends up here as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mealName() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mealNameIndex);
    }

    /**
     * Nullable string setter with the same null handling as realmSet$price; the value is written
     * as given, with no length or content checks.
     */
    public void realmSet$mealName(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.mealNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.mealNameIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mealNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mealNameIndex, value);
        }
    }

    /**
     * Reads the nullable mealCategory string column of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$mealCategory() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mealCategoryIndex);
    }

    /**
     * Nullable string setter; null clears the cell after construction and is written as a null
     * default during construction when defaults are accepted.
     */
    public void realmSet$mealCategory(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.mealCategoryIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.mealCategoryIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mealCategoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mealCategoryIndex, value);
        }
    }

    /**
     * Reads the nullable imageUrl string of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlIndex);
    }

    /**
     * Nullable string setter with the same three cases and null split as the other string fields.
     */
    public void realmSet$imageUrl(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.imageUrlIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.imageUrlIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageUrlIndex, value);
        }
    }

    /**
     * Reads the nullable nutritionData string; the text is stored and returned unparsed.
     */
    @SuppressWarnings("cast")
    public String realmGet$nutritionData() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nutritionDataIndex);
    }

    /**
     * Nullable string setter; the value is stored as given.
     */
    public void realmSet$nutritionData(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.nutritionDataIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.nutritionDataIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nutritionDataIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nutritionDataIndex, value);
        }
    }

    /**
     * Reads the nullable nutritionDataExtended string of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$nutritionDataExtended() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nutritionDataExtendedIndex);
    }

    /**
     * Nullable string setter following the same construction and null rules as
     * realmSet$nutritionData.
     */
    public void realmSet$nutritionDataExtended(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.nutritionDataExtendedIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.nutritionDataExtendedIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nutritionDataExtendedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nutritionDataExtendedIndex, value);
        }
    }

    /**
     * Reads the nullable nutritionDataLegend string of the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$nutritionDataLegend() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nutritionDataLegendIndex);
    }

    /**
     * Nullable string setter following the same construction and null rules as the other string
     * fields.
     */
    public void realmSet$nutritionDataLegend(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.nutritionDataLegendIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.nutritionDataLegendIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nutritionDataLegendIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nutritionDataLegendIndex, value);
        }
    }

    /**
     * Reads one of the six non-nullable notification booleans; a JSON null for any of them is
     * rejected before it reaches a setter.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$notificationHappyMeal() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.notificationHappyMealIndex);
    }

    /**
     * Boolean setter in the three-case pattern; during construction it writes the model
     * initializer's value only when defaults are accepted.
     */
    public void realmSet$notificationHappyMeal(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.notificationHappyMealIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.notificationHappyMealIndex, value);
    }

    /**
     * Reads the non-nullable notificationLactose flag of the bound row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$notificationLactose() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.notificationLactoseIndex);
    }

    /**
     * Boolean setter in the same three-case pattern as the other notification flags.
     */
    public void realmSet$notificationLactose(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.notificationLactoseIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.notificationLactoseIndex, value);
    }

    /**
     * Reads the non-nullable notificationVeal flag of the bound row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$notificationVeal() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.notificationVealIndex);
    }

    /**
     * Boolean setter in the same three-case pattern as the other notification flags.
     */
    public void realmSet$notificationVeal(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.notificationVealIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.notificationVealIndex, value);
    }

    /**
     * Reads the non-nullable notificationPork flag of the bound row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$notificationPork() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.notificationPorkIndex);
    }

    /**
     * Boolean setter in the same three-case pattern as the other notification flags.
     */
    public void realmSet$notificationPork(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.notificationPorkIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.notificationPorkIndex, value);
    }

    /**
     * Reads the non-nullable notificationVegetarian flag of the bound row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$notificationVegetarian() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.notificationVegetarianIndex);
    }

    /**
     * Boolean setter in the same three-case pattern as the other notification flags.
     */
    public void realmSet$notificationVegetarian(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.notificationVegetarianIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.notificationVegetarianIndex, value);
    }

    /**
     * Reads the non-nullable notificationVegan flag of the bound row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$notificationVegan() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.notificationVeganIndex);
    }

    /**
     * Boolean setter in the same three-case pattern as the other notification flags.
     */
    public void realmSet$notificationVegan(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.notificationVeganIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.notificationVeganIndex, value);
    }

    /**
     * Reads the non-nullable favorite flag of the bound row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$favorite() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.favoriteIndex);
    }

    /**
     * Boolean setter in the three-case pattern; copy, update and the insert helpers all carry
     * favorite over from the source object.
     */
    public void realmSet$favorite(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // default value
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.favoriteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.favoriteIndex, value);
    }

    /**
     * Returns a live list over the row's link list rather than a snapshot; as with any managed
     * Realm list, changes made through it need a write transaction and show up in the row.
     */
    public RealmList<GastroMealSubRecipe> realmGet$subRecipes() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subRecipesRealmList != null) {
            return subRecipesRealmList;
        } else {
            // First call only: wraps the row's link list for the subRecipes column in a RealmList
            // bound to the same Realm, and keeps that wrapper in the field.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.subRecipesIndex);
            subRecipesRealmList = new RealmList<GastroMealSubRecipe>(GastroMealSubRecipe.class, linkView, proxyState.getRealm$realm());
            return subRecipesRealmList;
        }
    }

    /**
     * Replaces the whole link list with the given elements. Unlike the other setters, the
     * construction branch does not return when defaults are accepted: it falls through to the
     * write below, so a model initializer's list is stored in the row.
     */
    public void realmSet$subRecipes(RealmList<GastroMealSubRecipe> value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Construction phase: the value is dropped when defaults are refused, as in copy, or when
        // subRecipes is excluded, as in createOrUpdateUsingJsonObject, where the JSON fills the
        // list afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subRecipes")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list is used as it is.
            if (value != null && !value.isManaged()) {
                // The cast to Realm is needed for copyToRealm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<GastroMealSubRecipe> original = value;
                value = new RealmList<GastroMealSubRecipe>();
                for (GastroMealSubRecipe item : original) {
                    // Null entries and entries already in a Realm are kept as they are; each
                    // unmanaged entry is replaced by its copy in this Realm. For example, an
                    // initializer list of two new sub-recipes becomes a list of two new managed
                    // rows.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The link list is cleared before anything is checked, so a null value leaves it empty and
        // the call acts as a full replace rather than an append.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.subRecipesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked one at a time while links are added; for a list whose second
        // element is unmanaged, the first link is already added when the IllegalArgumentException
        // is thrown, and the earlier links are already gone.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new java.lang.IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by identity, so an element from another instance of the
            // same file is rejected too.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new java.lang.IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The link stores the element's row index in the sub-recipe table.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Adds the GastroMealItem class to the schema if it is not there yet and returns it; a second
     * call just returns the existing class. mealGuid becomes the indexed primary key and may be
     * null, primitive fields are marked required, and string fields may be null.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("GastroMealItem")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("GastroMealItem");
            realmObjectSchema.add(new Property("mealGuid", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("date", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("itemOrder", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("isPrioMeal", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("price", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("hasImage", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("mealName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("mealCategory", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("imageUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("nutritionData", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("nutritionDataExtended", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("nutritionDataLegend", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("notificationHappyMeal", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("notificationLactose", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("notificationVeal", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("notificationPork", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("notificationVegetarian", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("notificationVegan", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("favorite", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            if (!realmSchema.contains("GastroMealSubRecipe")) {
                GastroMealSubRecipeRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("subRecipes", RealmFieldType.LIST, realmSchema.get("GastroMealSubRecipe")));
            return realmObjectSchema;
        }
        return realmSchema.get("GastroMealItem");
    }

    /**
     * Creates and lays out the class_GastroMealItem table when it does not exist yet; an existing
     * table is returned as is, with no check of its columns, which is validateTable's job. Columns
     * are added in FIELD_NAMES order, with the boolean argument true for the nullable string
     * columns and false for the primitives.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_GastroMealItem")) {
            // Because hasTable just reported no such table, getTable here hands back the new,
            // empty one that the columns below are added to.
            Table table = sharedRealm.getTable("class_GastroMealItem");
            table.addColumn(RealmFieldType.STRING, "mealGuid", true);
            table.addColumn(RealmFieldType.INTEGER, "date", false);
            table.addColumn(RealmFieldType.INTEGER, "itemOrder", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isPrioMeal", false);
            table.addColumn(RealmFieldType.STRING, "price", true);
            table.addColumn(RealmFieldType.BOOLEAN, "hasImage", false);
            table.addColumn(RealmFieldType.STRING, "mealName", true);
            table.addColumn(RealmFieldType.STRING, "mealCategory", true);
            table.addColumn(RealmFieldType.STRING, "imageUrl", true);
            table.addColumn(RealmFieldType.STRING, "nutritionData", true);
            table.addColumn(RealmFieldType.STRING, "nutritionDataExtended", true);
            table.addColumn(RealmFieldType.STRING, "nutritionDataLegend", true);
            table.addColumn(RealmFieldType.BOOLEAN, "notificationHappyMeal", false);
            table.addColumn(RealmFieldType.BOOLEAN, "notificationLactose", false);
            table.addColumn(RealmFieldType.BOOLEAN, "notificationVeal", false);
            table.addColumn(RealmFieldType.BOOLEAN, "notificationPork", false);
            table.addColumn(RealmFieldType.BOOLEAN, "notificationVegetarian", false);
            table.addColumn(RealmFieldType.BOOLEAN, "notificationVegan", false);
            table.addColumn(RealmFieldType.BOOLEAN, "favorite", false);
            // The sub-recipe table is created first so that the link column added next has a
            // target table.
            if (!sharedRealm.hasTable("class_GastroMealSubRecipe")) {
                GastroMealSubRecipeRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "subRecipes", sharedRealm.getTable("class_GastroMealSubRecipe"));
            // mealGuid gets a search index and is then made the primary key; validateTable later
            // requires both.
            table.addSearchIndex(table.getColumnIndex("mealGuid"));
            table.setPrimaryKey("mealGuid");
            return table;
        }
        return sharedRealm.getTable("class_GastroMealItem");
    }

    /**
     * Checks that the existing table matches this model and returns the resolved column layout, or
     * throws RealmMigrationNeededException at the first mismatch it finds. For each field it
     * checks presence, column type and nullability in the order written, so the first failing
     * check decides the message.
     */
    public static GastroMealItemColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_GastroMealItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'GastroMealItem' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_GastroMealItem");
        final long columnCount = table.getColumnCount();
        // Exactly 20 columns passes silently. For example, 18 columns fails at once, while 22
        // columns is only logged when allowExtraColumns is true and fails otherwise.
        if (columnCount != 20) {
            if (columnCount < 20) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 20 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 20 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 20 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Only positions 0 to 19 are read into the name-to-type map that the checks below consult.
        for (long i = 0; i < 20; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The layout is resolved before the per-field checks because the nullability checks need
        // each field's column index.
        final GastroMealItemColumnInfo columnInfo = new GastroMealItemColumnInfo(sharedRealm.getPath(), table);

        // The primary key column must exist, be a string column, be nullable, be the table's
        // primary key and carry a search index, checked in that order.
        if (!columnTypes.containsKey("mealGuid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mealGuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mealGuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mealGuid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mealGuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'mealGuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Compares the table's primary key column index with the index of the mealGuid column.
        if (table.getPrimaryKey() != table.getColumnIndex("mealGuid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'mealGuid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("mealGuid"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'mealGuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Primitive fields such as date must have a non-nullable column; a nullable one makes the
        // check below fail.
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using RealmObjectSchema.setNullable().");
        }
        // The int field is stored in an INTEGER column like the long date field, so the type check
        // is the same.
        if (!columnTypes.containsKey("itemOrder")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'itemOrder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemOrder") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'itemOrder' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.itemOrderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'itemOrder' does support null values in the existing Realm file. Use corresponding boxed type for field 'itemOrder' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isPrioMeal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPrioMeal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPrioMeal") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isPrioMeal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPrioMealIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPrioMeal' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPrioMeal' or migrate using RealmObjectSchema.setNullable().");
        }
        // String fields must have nullable columns; the check fails when the column is
        // non-nullable.
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'price' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price' is required. Either set @Required to field 'price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hasImage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hasImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasImage") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'hasImage' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.hasImageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hasImage' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasImage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mealName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mealName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mealName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mealName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mealNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mealName' is required. Either set @Required to field 'mealName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mealCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mealCategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mealCategory") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mealCategory' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mealCategoryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mealCategory' is required. Either set @Required to field 'mealCategory' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'imageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'imageUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'imageUrl' is required. Either set @Required to field 'imageUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nutritionData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nutritionData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nutritionData") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nutritionData' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nutritionDataIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nutritionData' is required. Either set @Required to field 'nutritionData' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nutritionDataExtended")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nutritionDataExtended' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nutritionDataExtended") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nutritionDataExtended' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nutritionDataExtendedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nutritionDataExtended' is required. Either set @Required to field 'nutritionDataExtended' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nutritionDataLegend")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nutritionDataLegend' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nutritionDataLegend") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nutritionDataLegend' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nutritionDataLegendIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nutritionDataLegend' is required. Either set @Required to field 'nutritionDataLegend' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("notificationHappyMeal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'notificationHappyMeal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notificationHappyMeal") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'notificationHappyMeal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notificationHappyMealIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'notificationHappyMeal' does support null values in the existing Realm file. Use corresponding boxed type for field 'notificationHappyMeal' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("notificationLactose")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'notificationLactose' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notificationLactose") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'notificationLactose' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notificationLactoseIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'notificationLactose' does support null values in the existing Realm file. Use corresponding boxed type for field 'notificationLactose' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("notificationVeal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'notificationVeal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notificationVeal") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'notificationVeal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notificationVealIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'notificationVeal' does support null values in the existing Realm file. Use corresponding boxed type for field 'notificationVeal' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("notificationPork")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'notificationPork' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notificationPork") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'notificationPork' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notificationPorkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'notificationPork' does support null values in the existing Realm file. Use corresponding boxed type for field 'notificationPork' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("notificationVegetarian")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'notificationVegetarian' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notificationVegetarian") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'notificationVegetarian' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notificationVegetarianIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'notificationVegetarian' does support null values in the existing Realm file. Use corresponding boxed type for field 'notificationVegetarian' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("notificationVegan")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'notificationVegan' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notificationVegan") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'notificationVegan' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notificationVeganIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'notificationVegan' does support null values in the existing Realm file. Use corresponding boxed type for field 'notificationVegan' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("favorite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'favorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("favorite") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'favorite' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.favoriteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'favorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'favorite' or migrate using RealmObjectSchema.setNullable().");
        }
        // The link field must exist as a LIST column, its target table must exist, and the link
        // target must have the same schema as class_GastroMealSubRecipe.
        if (!columnTypes.containsKey("subRecipes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subRecipes'");
        }
        if (columnTypes.get("subRecipes") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'GastroMealSubRecipe' for field 'subRecipes'");
        }
        if (!sharedRealm.hasTable("class_GastroMealSubRecipe")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_GastroMealSubRecipe' for field 'subRecipes'");
        }
        // The sub-recipe table whose schema the link target of subRecipes is compared against.
        Table table_21 = sharedRealm.getTable("class_GastroMealSubRecipe");
        if (!table.getLinkTarget(columnInfo.subRecipesIndex).hasSameSchema(table_21)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'subRecipes': '" + table.getLinkTarget(columnInfo.subRecipesIndex).getName() + "' expected - was '" + table_21.getName() + "'");
        }
        // The returned layout is the one built at the top, used only after every check has passed.
        return columnInfo;
    }

    /**
     * Table names carry the class_ prefix, matching the names used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_GastroMealItem";
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed item from an org.json object inside the caller's write. With
     * update true, an existing row with the same mealGuid is reused; otherwise a new row is
     * created. Only keys present in the JSON are applied, so missing keys leave the reused row's
     * values, or the model's defaults on a new row, untouched.
     */
    @SuppressWarnings("cast")
    public static GastroMealItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // At most one name, subRecipes, is ever excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        GastroMealItem obj = null;
        if (update) {
            Table table = realm.getTable(GastroMealItem.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json isNull is also true when the key is missing, so with update true and no
            // mealGuid key the lookup searches for a row whose key is null. If there is none, obj
            // stays null and the check below throws for the missing key.
            if (json.isNull("mealGuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mealGuid"));
            }
            if (rowIndex != -1L) {
                // The context is filled just for the constructor call and cleared in finally, so a
                // later proxy built on this thread cannot bind to this row by mistake.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused for an existing row, so model initializers cannot
                    // overwrite its stored values while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(GastroMealItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.GastroMealItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No row was reused, either because update is false or because no row matched the key.
        if (obj == null) {
            // subRecipes is excluded when the JSON carries it, so the model's initial list is not
            // stored only to be replaced from the JSON right after.
            if (json.has("subRecipes")) {
                excludeFields.add("subRecipes");
            }
            if (json.has("mealGuid")) {
                if (json.isNull("mealGuid")) {
                    // A JSON null key creates a row whose primary key is null, which the nullable
                    // key column allows; defaults are accepted for new rows.
                    obj = (io.realm.GastroMealItemRealmProxy) realm.createObjectInternal(GastroMealItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.GastroMealItemRealmProxy) realm.createObjectInternal(GastroMealItem.class, json.getString("mealGuid"), true, excludeFields);
                }
            } else {
                // A new row cannot be made without the key; this also covers update true when no
                // key was given and no null-key row exists.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mealGuid'.");
            }
        }
        // Non-nullable fields: a JSON null throws IllegalArgumentException, by which point the row
        // has already been created or reused; anything else is read with the matching typed getter
        // and written through the proxy setter.
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$date((long) json.getLong("date"));
            }
        }
        // itemOrder is read with getInt and passed to the int setter, which widens it again for
        // storage.
        if (json.has("itemOrder")) {
            if (json.isNull("itemOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemOrder' to null.");
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$itemOrder((int) json.getInt("itemOrder"));
            }
        }
        if (json.has("isPrioMeal")) {
            if (json.isNull("isPrioMeal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPrioMeal' to null.");
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$isPrioMeal((boolean) json.getBoolean("isPrioMeal"));
            }
        }
        // Nullable fields accept a JSON null and store it as null, clearing any earlier value on a
        // reused row.
        if (json.has("price")) {
            if (json.isNull("price")) {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$price(null);
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$price((String) json.getString("price"));
            }
        }
        // Same non-nullable rule as date: a JSON null for hasImage throws instead of storing
        // false.
        if (json.has("hasImage")) {
            if (json.isNull("hasImage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasImage' to null.");
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$hasImage((boolean) json.getBoolean("hasImage"));
            }
        }
        // Nullable like price; a JSON null clears the stored value.
        if (json.has("mealName")) {
            if (json.isNull("mealName")) {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$mealName(null);
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$mealName((String) json.getString("mealName"));
            }
        }
        // Nullable like price; a JSON null clears the stored value.
        if (json.has("mealCategory")) {
            if (json.isNull("mealCategory")) {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$mealCategory(null);
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$mealCategory((String) json.getString("mealCategory"));
            }
        }
        // Nullable like price; a JSON null clears the stored value.
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$imageUrl(null);
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        // Nullable like price; a JSON null clears the stored value.
        if (json.has("nutritionData")) {
            if (json.isNull("nutritionData")) {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionData(null);
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionData((String) json.getString("nutritionData"));
            }
        }
        // Nullable like price; a JSON null clears the stored value.
        if (json.has("nutritionDataExtended")) {
            if (json.isNull("nutritionDataExtended")) {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionDataExtended(null);
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionDataExtended((String) json.getString("nutritionDataExtended"));
            }
        }
        // Nullable like price; a JSON null clears the stored value.
        if (json.has("nutritionDataLegend")) {
            if (json.isNull("nutritionDataLegend")) {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionDataLegend(null);
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionDataLegend((String) json.getString("nutritionDataLegend"));
            }
        }
        // The six notification flags and favorite follow the non-nullable rule: null throws,
        // anything else goes through getBoolean.
        if (json.has("notificationHappyMeal")) {
            if (json.isNull("notificationHappyMeal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationHappyMeal' to null.");
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationHappyMeal((boolean) json.getBoolean("notificationHappyMeal"));
            }
        }
        if (json.has("notificationLactose")) {
            if (json.isNull("notificationLactose")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationLactose' to null.");
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationLactose((boolean) json.getBoolean("notificationLactose"));
            }
        }
        if (json.has("notificationVeal")) {
            if (json.isNull("notificationVeal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationVeal' to null.");
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationVeal((boolean) json.getBoolean("notificationVeal"));
            }
        }
        if (json.has("notificationPork")) {
            if (json.isNull("notificationPork")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationPork' to null.");
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationPork((boolean) json.getBoolean("notificationPork"));
            }
        }
        if (json.has("notificationVegetarian")) {
            if (json.isNull("notificationVegetarian")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationVegetarian' to null.");
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationVegetarian((boolean) json.getBoolean("notificationVegetarian"));
            }
        }
        if (json.has("notificationVegan")) {
            if (json.isNull("notificationVegan")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationVegan' to null.");
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationVegan((boolean) json.getBoolean("notificationVegan"));
            }
        }
        if (json.has("favorite")) {
            if (json.isNull("favorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'favorite' to null.");
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$favorite((boolean) json.getBoolean("favorite"));
            }
        }
        // A JSON null goes to realmSet$subRecipes(null) after construction, which empties the link
        // list. An array first clears the list and then appends each element in array order.
        if (json.has("subRecipes")) {
            if (json.isNull("subRecipes")) {
                ((GastroMealItemRealmProxyInterface) obj).realmSet$subRecipes(null);
            } else {
                ((GastroMealItemRealmProxyInterface) obj).realmGet$subRecipes().clear();
                JSONArray array = json.getJSONArray("subRecipes");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated through the sub-recipe proxy with the
                    // same update flag, and getJSONObject throws JSONException if an element is
                    // not an object.
                    GastroMealSubRecipe item = GastroMealSubRecipeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GastroMealItemRealmProxyInterface) obj).realmGet$subRecipes().add(item);
                }
            }
        }
        // The returned object is the managed proxy for the reused or new row.
        return obj;
    }

    /**
     * Parses one JSON object from a stream into a plain in-memory GastroMealItem and copies it
     * into the Realm only after the whole object has been read. TargetApi(11) marks that
     * android.util.JsonReader needs API level 11. Keys are accepted in any order, and unknown keys
     * are skipped.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static GastroMealItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model object, not a proxy, so the setters called on it below are the model's own
        // and write Java fields rather than a row.
        final GastroMealItem obj = new GastroMealItem();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mealGuid")) {
                // Each value is peeked first so a JSON null is consumed with skipValue before
                // being handled.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$mealGuid(null);
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$mealGuid((String) reader.nextString());
                }
                // Set even for a null key, so only a missing key, not a null one, fails the check
                // after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("date")) {
                // For non-nullable fields the null token is consumed and then
                // IllegalArgumentException is thrown, ending the parse.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$date((long) reader.nextLong());
                }
            } else if (name.equals("itemOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemOrder' to null.");
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$itemOrder((int) reader.nextInt());
                }
            } else if (name.equals("isPrioMeal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPrioMeal' to null.");
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$isPrioMeal((boolean) reader.nextBoolean());
                }
            } else if (name.equals("price")) {
                // For nullable fields a JSON null is consumed and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$price(null);
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$price((String) reader.nextString());
                }
            } else if (name.equals("hasImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasImage' to null.");
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$hasImage((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mealName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$mealName(null);
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$mealName((String) reader.nextString());
                }
            } else if (name.equals("mealCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$mealCategory(null);
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$mealCategory((String) reader.nextString());
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$imageUrl(null);
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$imageUrl((String) reader.nextString());
                }
            } else if (name.equals("nutritionData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionData(null);
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionData((String) reader.nextString());
                }
            } else if (name.equals("nutritionDataExtended")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionDataExtended(null);
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionDataExtended((String) reader.nextString());
                }
            } else if (name.equals("nutritionDataLegend")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionDataLegend(null);
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$nutritionDataLegend((String) reader.nextString());
                }
            } else if (name.equals("notificationHappyMeal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notificationHappyMeal' to null.");
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationHappyMeal((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notificationLactose")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notificationLactose' to null.");
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationLactose((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notificationVeal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notificationVeal' to null.");
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationVeal((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notificationPork")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notificationPork' to null.");
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationPork((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notificationVegetarian")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notificationVegetarian' to null.");
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationVegetarian((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notificationVegan")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notificationVegan' to null.");
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$notificationVegan((boolean) reader.nextBoolean());
                }
            } else if (name.equals("favorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'favorite' to null.");
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$favorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subRecipes")) {
                // A null list is stored as null; otherwise a new empty list is set and each parsed
                // sub-recipe is appended in stream order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$subRecipes(null);
                } else {
                    ((GastroMealItemRealmProxyInterface) obj).realmSet$subRecipes(new RealmList<GastroMealSubRecipe>());
                    // The reader must be inside the array for each element to be read with the
                    // sub-recipe parser; endArray after the loop leaves it at the next key.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed by the sub-recipe proxy from the same reader,
                        // which must consume exactly one object per call for the loop to stay
                        // aligned.
                        GastroMealSubRecipe item = GastroMealSubRecipeRealmProxy.createUsingJsonStream(realm, reader);
                        ((GastroMealItemRealmProxyInterface) obj).realmGet$subRecipes().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, including any nested value they hold.
                reader.skipValue();
            }
        }
        // The closing brace is consumed before the key check, so the error is raised only after
        // the whole object has been read.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mealGuid'.");
        }
        // The finished plain object, with its sub-recipes, is copied into the Realm in one step
        // and the managed copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Brings a model object into this Realm and returns its managed counterpart. It rejects
     * objects from another thread, returns objects already managed by this Realm file unchanged,
     * reuses cached results, and with update true overwrites the row that has the same mealGuid;
     * otherwise it creates a new row through copy.
     */
    public static GastroMealItem copyOrUpdate(Realm realm, GastroMealItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object whose Realm belongs to another thread is rejected before any work is done; the
        // thread ids are compared.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Matching is by file path, so an object managed by a Realm at another path is copied
        // rather than returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results and is shared by all nested calls, so
        // the same source object appearing twice in a graph yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GastroMealItem) cachedRealmObject;
        } else {
            GastroMealItem realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(GastroMealItem.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The lookup key is read from the source object; a null key is looked up with
                // findFirstNull.
                String value = ((GastroMealItemRealmProxyInterface) object).realmGet$mealGuid();
                long rowIndex = -1L;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != -1L) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(GastroMealItem.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.GastroMealItemRealmProxy();
                        // The new proxy is cached before update runs, so a nested reference back
                        // to this source object resolves to the same row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so the object is copied as a new row; copy still
                    // receives the original update flag, so nested sub-recipes can still be
                    // upserted.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's mealGuid and copies every field into it. The result
     * is cached before the fields and the list are copied, so a cycle that leads back to this
     * object finds the new row instead of creating another.
     */
    public static GastroMealItem copy(Realm realm, GastroMealItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GastroMealItem) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            GastroMealItem realmObject = realm.createObjectInternal(GastroMealItem.class, ((GastroMealItemRealmProxyInterface) newObject).realmGet$mealGuid(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$date(((GastroMealItemRealmProxyInterface) newObject).realmGet$date());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$itemOrder(((GastroMealItemRealmProxyInterface) newObject).realmGet$itemOrder());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$isPrioMeal(((GastroMealItemRealmProxyInterface) newObject).realmGet$isPrioMeal());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$price(((GastroMealItemRealmProxyInterface) newObject).realmGet$price());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$hasImage(((GastroMealItemRealmProxyInterface) newObject).realmGet$hasImage());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$mealName(((GastroMealItemRealmProxyInterface) newObject).realmGet$mealName());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$mealCategory(((GastroMealItemRealmProxyInterface) newObject).realmGet$mealCategory());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$imageUrl(((GastroMealItemRealmProxyInterface) newObject).realmGet$imageUrl());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$nutritionData(((GastroMealItemRealmProxyInterface) newObject).realmGet$nutritionData());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$nutritionDataExtended(((GastroMealItemRealmProxyInterface) newObject).realmGet$nutritionDataExtended());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$nutritionDataLegend(((GastroMealItemRealmProxyInterface) newObject).realmGet$nutritionDataLegend());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationHappyMeal(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationHappyMeal());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationLactose(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationLactose());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationVeal(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationVeal());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationPork(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationPork());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationVegetarian(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationVegetarian());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationVegan(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationVegan());
            ((GastroMealItemRealmProxyInterface) realmObject).realmSet$favorite(((GastroMealItemRealmProxyInterface) newObject).realmGet$favorite());

            // A null source list leaves the new row's link list as created. Otherwise each element
            // is appended in order, reusing a cached managed copy when one exists and calling the
            // sub-recipe copyOrUpdate with the same update flag when not.
            RealmList<GastroMealSubRecipe> subRecipesList = ((GastroMealItemRealmProxyInterface) newObject).realmGet$subRecipes();
            if (subRecipesList != null) {
                RealmList<GastroMealSubRecipe> subRecipesRealmList = ((GastroMealItemRealmProxyInterface) realmObject).realmGet$subRecipes();
                for (int i = 0; i < subRecipesList.size(); i++) {
                    GastroMealSubRecipe subRecipesItem = subRecipesList.get(i);
                    GastroMealSubRecipe cachesubRecipes = (GastroMealSubRecipe) cache.get(subRecipesItem);
                    if (cachesubRecipes != null) {
                        subRecipesRealmList.add(cachesubRecipes);
                    } else {
                        subRecipesRealmList.add(GastroMealSubRecipeRealmProxy.copyOrUpdate(realm, subRecipesList.get(i), update, cache));
                    }
                }
            }

            // The managed copy; the caller's source object itself stays unmanaged.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the native table without building proxies and returns its
     * row index. Objects already managed by this Realm file are not written again; their row index
     * is returned. A new row is added for the key, and an existing row with the same key is handed
     * to throwDuplicatePrimaryKeyException instead of being overwritten.
     */
    public static long insert(Realm realm, GastroMealItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GastroMealItem.class);
        // Fetched once so every field write below goes straight to the native table functions.
        long tableNativePtr = table.getNativeTablePointer();
        GastroMealItemColumnInfo columnInfo = (GastroMealItemColumnInfo) realm.schema.getColumnInfo(GastroMealItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((GastroMealItemRealmProxyInterface) object).realmGet$mealGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row holds this key yet, so a new row is added with the key already set.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before sub-recipes are written, so later references to this same
        // object reuse the row.
        cache.put(object, rowIndex);
        // The trailing false on these native writes differs from the true passed by the
        // construction-time default writes in the setters.
        Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$date(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemOrderIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$itemOrder(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrioMealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$isPrioMeal(), false);
        String realmGet$price = ((GastroMealItemRealmProxyInterface) object).realmGet$price();
        // Null strings are simply not written here, leaving the cell as the new row holds it;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasImageIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$hasImage(), false);
        String realmGet$mealName = ((GastroMealItemRealmProxyInterface) object).realmGet$mealName();
        if (realmGet$mealName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mealNameIndex, rowIndex, realmGet$mealName, false);
        }
        String realmGet$mealCategory = ((GastroMealItemRealmProxyInterface) object).realmGet$mealCategory();
        if (realmGet$mealCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mealCategoryIndex, rowIndex, realmGet$mealCategory, false);
        }
        String realmGet$imageUrl = ((GastroMealItemRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$nutritionData = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionData();
        if (realmGet$nutritionData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataIndex, rowIndex, realmGet$nutritionData, false);
        }
        String realmGet$nutritionDataExtended = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionDataExtended();
        if (realmGet$nutritionDataExtended != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataExtendedIndex, rowIndex, realmGet$nutritionDataExtended, false);
        }
        String realmGet$nutritionDataLegend = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionDataLegend();
        if (realmGet$nutritionDataLegend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataLegendIndex, rowIndex, realmGet$nutritionDataLegend, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationHappyMealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationHappyMeal(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationLactoseIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationLactose(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVeal(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationPorkIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationPork(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVegetarianIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVegetarian(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVeganIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVegan(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$favorite(), false);
        // The link list is opened only when the source list is non-null, and each element's row
        // index comes from the cache or from inserting it through the sub-recipe proxy.
        RealmList<GastroMealSubRecipe> subRecipesList = ((GastroMealItemRealmProxyInterface) object).realmGet$subRecipes();
        if (subRecipesList != null) {
            long subRecipesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.subRecipesIndex, rowIndex);
            for (GastroMealSubRecipe subRecipesItem : subRecipesList) {
                Long cacheItemIndexsubRecipes = cache.get(subRecipesItem);
                if (cacheItemIndexsubRecipes == null) {
                    cacheItemIndexsubRecipes = GastroMealSubRecipeRealmProxy.insert(realm, subRecipesItem, cache);
                }
                // Appends the link in source order; a sub-recipe listed twice gets two links to
                // the same row because its index comes from the cache the second time.
                LinkView.nativeAdd(subRecipesNativeLinkViewPtr, cacheItemIndexsubRecipes);
            }
            // The native link view handle is released once all links are added.
            LinkView.nativeClose(subRecipesNativeLinkViewPtr);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert: the table, native pointer, column layout and key column are looked
     * up once and reused for each object. Objects already in the cache, for example because an
     * earlier element of the same call handled them, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GastroMealItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        GastroMealItemColumnInfo columnInfo = (GastroMealItemColumnInfo) realm.schema.getColumnInfo(GastroMealItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        GastroMealItem object = null;
        while (objects.hasNext()) {
            object = (GastroMealItem) objects.next();
            // Cache lookups use the map's own key equality; proxies compare by Realm path, table
            // and row through equals below.
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm file is only recorded in the cache with
                // its row index, and no write is made.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((GastroMealItemRealmProxyInterface) object).realmGet$mealGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // As in single insert, an existing key is handed to
                    // throwDuplicatePrimaryKeyException rather than overwritten.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$date(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemOrderIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$itemOrder(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrioMealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$isPrioMeal(), false);
                String realmGet$price = ((GastroMealItemRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasImageIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$hasImage(), false);
                String realmGet$mealName = ((GastroMealItemRealmProxyInterface) object).realmGet$mealName();
                if (realmGet$mealName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mealNameIndex, rowIndex, realmGet$mealName, false);
                }
                String realmGet$mealCategory = ((GastroMealItemRealmProxyInterface) object).realmGet$mealCategory();
                if (realmGet$mealCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mealCategoryIndex, rowIndex, realmGet$mealCategory, false);
                }
                String realmGet$imageUrl = ((GastroMealItemRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
                }
                String realmGet$nutritionData = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionData();
                if (realmGet$nutritionData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataIndex, rowIndex, realmGet$nutritionData, false);
                }
                String realmGet$nutritionDataExtended = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionDataExtended();
                if (realmGet$nutritionDataExtended != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataExtendedIndex, rowIndex, realmGet$nutritionDataExtended, false);
                }
                String realmGet$nutritionDataLegend = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionDataLegend();
                if (realmGet$nutritionDataLegend != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataLegendIndex, rowIndex, realmGet$nutritionDataLegend, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationHappyMealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationHappyMeal(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationLactoseIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationLactose(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVeal(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationPorkIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationPork(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVegetarianIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVegetarian(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVeganIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVegan(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$favorite(), false);
                RealmList<GastroMealSubRecipe> subRecipesList = ((GastroMealItemRealmProxyInterface) object).realmGet$subRecipes();
                // Sub-recipes are linked the same way as in single insert, with the handle closed
                // after each object's list.
                if (subRecipesList != null) {
                    long subRecipesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.subRecipesIndex, rowIndex);
                    for (GastroMealSubRecipe subRecipesItem : subRecipesList) {
                        Long cacheItemIndexsubRecipes = cache.get(subRecipesItem);
                        if (cacheItemIndexsubRecipes == null) {
                            cacheItemIndexsubRecipes = GastroMealSubRecipeRealmProxy.insert(realm, subRecipesItem, cache);
                        }
                        LinkView.nativeAdd(subRecipesNativeLinkViewPtr, cacheItemIndexsubRecipes);
                    }
                    LinkView.nativeClose(subRecipesNativeLinkViewPtr);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has the key is overwritten instead of rejected. Every
     * field is rewritten, null strings are written as null, and the link list is cleared and
     * rebuilt, so the row ends up matching the source object.
     */
    public static long insertOrUpdate(Realm realm, GastroMealItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GastroMealItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        GastroMealItemColumnInfo columnInfo = (GastroMealItemColumnInfo) realm.schema.getColumnInfo(GastroMealItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((GastroMealItemRealmProxyInterface) object).realmGet$mealGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing row is reused as it is; only a missing key leads to a new row.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$date(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemOrderIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$itemOrder(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrioMealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$isPrioMeal(), false);
        String realmGet$price = ((GastroMealItemRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            // Unlike insert, a null string clears any value the reused row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasImageIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$hasImage(), false);
        String realmGet$mealName = ((GastroMealItemRealmProxyInterface) object).realmGet$mealName();
        if (realmGet$mealName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mealNameIndex, rowIndex, realmGet$mealName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mealNameIndex, rowIndex, false);
        }
        String realmGet$mealCategory = ((GastroMealItemRealmProxyInterface) object).realmGet$mealCategory();
        if (realmGet$mealCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mealCategoryIndex, rowIndex, realmGet$mealCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mealCategoryIndex, rowIndex, false);
        }
        String realmGet$imageUrl = ((GastroMealItemRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
        }
        String realmGet$nutritionData = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionData();
        if (realmGet$nutritionData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataIndex, rowIndex, realmGet$nutritionData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nutritionDataIndex, rowIndex, false);
        }
        String realmGet$nutritionDataExtended = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionDataExtended();
        if (realmGet$nutritionDataExtended != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataExtendedIndex, rowIndex, realmGet$nutritionDataExtended, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nutritionDataExtendedIndex, rowIndex, false);
        }
        String realmGet$nutritionDataLegend = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionDataLegend();
        if (realmGet$nutritionDataLegend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataLegendIndex, rowIndex, realmGet$nutritionDataLegend, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nutritionDataLegendIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationHappyMealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationHappyMeal(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationLactoseIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationLactose(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVeal(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationPorkIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationPork(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVegetarianIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVegetarian(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVeganIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVegan(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$favorite(), false);
        // The link list is opened and cleared even when the source list is null; for example, a
        // row with three sub-recipe links and a source with a null list ends with zero links.
        long subRecipesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.subRecipesIndex, rowIndex);
        LinkView.nativeClear(subRecipesNativeLinkViewPtr);
        RealmList<GastroMealSubRecipe> subRecipesList = ((GastroMealItemRealmProxyInterface) object).realmGet$subRecipes();
        if (subRecipesList != null) {
            for (GastroMealSubRecipe subRecipesItem : subRecipesList) {
                Long cacheItemIndexsubRecipes = cache.get(subRecipesItem);
                if (cacheItemIndexsubRecipes == null) {
                    // Elements not yet cached are upserted by the sub-recipe proxy, so an existing
                    // sub-recipe row with the same key is reused.
                    cacheItemIndexsubRecipes = GastroMealSubRecipeRealmProxy.insertOrUpdate(realm, subRecipesItem, cache);
                }
                LinkView.nativeAdd(subRecipesNativeLinkViewPtr, cacheItemIndexsubRecipes);
            }
        }
        // Closed unconditionally because the handle was opened unconditionally above.
        LinkView.nativeClose(subRecipesNativeLinkViewPtr);
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate, with table lookups done once and objects already in the
     * cache skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GastroMealItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        GastroMealItemColumnInfo columnInfo = (GastroMealItemColumnInfo) realm.schema.getColumnInfo(GastroMealItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        GastroMealItem object = null;
        while (objects.hasNext()) {
            object = (GastroMealItem) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm file are recorded by row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((GastroMealItemRealmProxyInterface) object).realmGet$mealGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Existing rows are reused without error, matching single insertOrUpdate.
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$date(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemOrderIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$itemOrder(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrioMealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$isPrioMeal(), false);
                String realmGet$price = ((GastroMealItemRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasImageIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$hasImage(), false);
                String realmGet$mealName = ((GastroMealItemRealmProxyInterface) object).realmGet$mealName();
                if (realmGet$mealName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mealNameIndex, rowIndex, realmGet$mealName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mealNameIndex, rowIndex, false);
                }
                String realmGet$mealCategory = ((GastroMealItemRealmProxyInterface) object).realmGet$mealCategory();
                if (realmGet$mealCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mealCategoryIndex, rowIndex, realmGet$mealCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mealCategoryIndex, rowIndex, false);
                }
                String realmGet$imageUrl = ((GastroMealItemRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
                }
                String realmGet$nutritionData = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionData();
                if (realmGet$nutritionData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataIndex, rowIndex, realmGet$nutritionData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nutritionDataIndex, rowIndex, false);
                }
                String realmGet$nutritionDataExtended = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionDataExtended();
                if (realmGet$nutritionDataExtended != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataExtendedIndex, rowIndex, realmGet$nutritionDataExtended, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nutritionDataExtendedIndex, rowIndex, false);
                }
                String realmGet$nutritionDataLegend = ((GastroMealItemRealmProxyInterface) object).realmGet$nutritionDataLegend();
                if (realmGet$nutritionDataLegend != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nutritionDataLegendIndex, rowIndex, realmGet$nutritionDataLegend, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nutritionDataLegendIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationHappyMealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationHappyMeal(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationLactoseIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationLactose(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVealIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVeal(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationPorkIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationPork(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVegetarianIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVegetarian(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationVeganIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$notificationVegan(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.favoriteIndex, rowIndex, ((GastroMealItemRealmProxyInterface) object).realmGet$favorite(), false);
                // As in single insertOrUpdate, the link list is cleared even for a null source
                // list and its handle is closed after each object.
                long subRecipesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.subRecipesIndex, rowIndex);
                LinkView.nativeClear(subRecipesNativeLinkViewPtr);
                RealmList<GastroMealSubRecipe> subRecipesList = ((GastroMealItemRealmProxyInterface) object).realmGet$subRecipes();
                if (subRecipesList != null) {
                    for (GastroMealSubRecipe subRecipesItem : subRecipesList) {
                        Long cacheItemIndexsubRecipes = cache.get(subRecipesItem);
                        if (cacheItemIndexsubRecipes == null) {
                            cacheItemIndexsubRecipes = GastroMealSubRecipeRealmProxy.insertOrUpdate(realm, subRecipesItem, cache);
                        }
                        LinkView.nativeAdd(subRecipesNativeLinkViewPtr, cacheItemIndexsubRecipes);
                    }
                }
                LinkView.nativeClose(subRecipesNativeLinkViewPtr);
            }
        }
    }

    /**
     * Makes a plain in-memory copy of a managed item, following sub-recipe links down to maxDepth.
     * It returns null for a null input or when currentDepth is past maxDepth. The cache records
     * the shallowest depth at which each object was copied, so shared or cyclic references map to
     * one plain object.
     */
    public static GastroMealItem createDetachedCopy(GastroMealItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
           return null;
        }
        GastroMealItem unmanagedObject = null;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Example with maxDepth 2: an item first copied at depth 2 gets a null list; reached again
        // at depth 0, 0 is below its minDepth of 2, so its fields are copied again onto the same
        // object and its list is filled.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GastroMealItem) cachedObject.object;
            } else {
                unmanagedObject = (GastroMealItem) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new GastroMealItem();
            // Cached before the fields are copied, so a cycle leading back here returns this
            // object instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$mealGuid(((GastroMealItemRealmProxyInterface) realmObject).realmGet$mealGuid());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$date(((GastroMealItemRealmProxyInterface) realmObject).realmGet$date());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$itemOrder(((GastroMealItemRealmProxyInterface) realmObject).realmGet$itemOrder());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$isPrioMeal(((GastroMealItemRealmProxyInterface) realmObject).realmGet$isPrioMeal());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$price(((GastroMealItemRealmProxyInterface) realmObject).realmGet$price());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$hasImage(((GastroMealItemRealmProxyInterface) realmObject).realmGet$hasImage());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$mealName(((GastroMealItemRealmProxyInterface) realmObject).realmGet$mealName());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$mealCategory(((GastroMealItemRealmProxyInterface) realmObject).realmGet$mealCategory());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$imageUrl(((GastroMealItemRealmProxyInterface) realmObject).realmGet$imageUrl());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$nutritionData(((GastroMealItemRealmProxyInterface) realmObject).realmGet$nutritionData());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$nutritionDataExtended(((GastroMealItemRealmProxyInterface) realmObject).realmGet$nutritionDataExtended());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$nutritionDataLegend(((GastroMealItemRealmProxyInterface) realmObject).realmGet$nutritionDataLegend());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$notificationHappyMeal(((GastroMealItemRealmProxyInterface) realmObject).realmGet$notificationHappyMeal());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$notificationLactose(((GastroMealItemRealmProxyInterface) realmObject).realmGet$notificationLactose());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$notificationVeal(((GastroMealItemRealmProxyInterface) realmObject).realmGet$notificationVeal());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$notificationPork(((GastroMealItemRealmProxyInterface) realmObject).realmGet$notificationPork());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$notificationVegetarian(((GastroMealItemRealmProxyInterface) realmObject).realmGet$notificationVegetarian());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$notificationVegan(((GastroMealItemRealmProxyInterface) realmObject).realmGet$notificationVegan());
        ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$favorite(((GastroMealItemRealmProxyInterface) realmObject).realmGet$favorite());

        // At the depth limit the list is set to null rather than to an empty list, so a copy
        // stopped by depth has null subRecipes.
        if (currentDepth == maxDepth) {
            ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$subRecipes(null);
        } else {
            RealmList<GastroMealSubRecipe> managedsubRecipesList = ((GastroMealItemRealmProxyInterface) realmObject).realmGet$subRecipes();
            RealmList<GastroMealSubRecipe> unmanagedsubRecipesList = new RealmList<GastroMealSubRecipe>();
            ((GastroMealItemRealmProxyInterface) unmanagedObject).realmSet$subRecipes(unmanagedsubRecipesList);
            // Children are copied one level deeper; since currentDepth is below maxDepth here,
            // nextDepth is at most maxDepth and depth alone never makes a child copy null.
            int nextDepth = currentDepth + 1;
            // The managed list is read once for its size, and each element is detached in order
            // into the new list.
            int size = managedsubRecipesList.size();
            for (int i = 0; i < size; i++) {
                GastroMealSubRecipe item = GastroMealSubRecipeRealmProxy.createDetachedCopy(managedsubRecipesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsubRecipesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Writes every non-key field of newObject onto the managed realmObject and returns
     * realmObject; mealGuid is left alone because the row was found by it. Sub-recipes go through
     * copyOrUpdate with update fixed to true.
     */
    static GastroMealItem update(Realm realm, GastroMealItem realmObject, GastroMealItem newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$date(((GastroMealItemRealmProxyInterface) newObject).realmGet$date());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$itemOrder(((GastroMealItemRealmProxyInterface) newObject).realmGet$itemOrder());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$isPrioMeal(((GastroMealItemRealmProxyInterface) newObject).realmGet$isPrioMeal());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$price(((GastroMealItemRealmProxyInterface) newObject).realmGet$price());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$hasImage(((GastroMealItemRealmProxyInterface) newObject).realmGet$hasImage());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$mealName(((GastroMealItemRealmProxyInterface) newObject).realmGet$mealName());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$mealCategory(((GastroMealItemRealmProxyInterface) newObject).realmGet$mealCategory());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$imageUrl(((GastroMealItemRealmProxyInterface) newObject).realmGet$imageUrl());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$nutritionData(((GastroMealItemRealmProxyInterface) newObject).realmGet$nutritionData());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$nutritionDataExtended(((GastroMealItemRealmProxyInterface) newObject).realmGet$nutritionDataExtended());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$nutritionDataLegend(((GastroMealItemRealmProxyInterface) newObject).realmGet$nutritionDataLegend());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationHappyMeal(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationHappyMeal());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationLactose(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationLactose());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationVeal(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationVeal());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationPork(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationPork());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationVegetarian(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationVegetarian());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$notificationVegan(((GastroMealItemRealmProxyInterface) newObject).realmGet$notificationVegan());
        ((GastroMealItemRealmProxyInterface) realmObject).realmSet$favorite(((GastroMealItemRealmProxyInterface) newObject).realmGet$favorite());
        RealmList<GastroMealSubRecipe> subRecipesList = ((GastroMealItemRealmProxyInterface) newObject).realmGet$subRecipes();
        RealmList<GastroMealSubRecipe> subRecipesRealmList = ((GastroMealItemRealmProxyInterface) realmObject).realmGet$subRecipes();
        // The managed list is cleared before the null check, so a null source list leaves the row
        // with no sub-recipe links.
        subRecipesRealmList.clear();
        if (subRecipesList != null) {
            for (int i = 0; i < subRecipesList.size(); i++) {
                GastroMealSubRecipe subRecipesItem = subRecipesList.get(i);
                // A cached managed copy is reused so an object seen earlier in the same copy is
                // not upserted twice.
                GastroMealSubRecipe cachesubRecipes = (GastroMealSubRecipe) cache.get(subRecipesItem);
                if (cachesubRecipes != null) {
                    subRecipesRealmList.add(cachesubRecipes);
                } else {
                    subRecipesRealmList.add(GastroMealSubRecipeRealmProxy.copyOrUpdate(realm, subRecipesList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Gives a one-line dump of the bound row, or the text Invalid object when the object is no
     * longer valid. Each field appears as {name:value}, separated by commas inside GastroMealItem
     * = [ ... ], and null strings are printed as the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GastroMealItem = [");
        stringBuilder.append("{mealGuid:");
        // Nullable strings are read twice, once for the null test and once to append.
        stringBuilder.append(realmGet$mealGuid() != null ? realmGet$mealGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemOrder:");
        stringBuilder.append(realmGet$itemOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPrioMeal:");
        stringBuilder.append(realmGet$isPrioMeal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasImage:");
        stringBuilder.append(realmGet$hasImage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mealName:");
        stringBuilder.append(realmGet$mealName() != null ? realmGet$mealName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mealCategory:");
        stringBuilder.append(realmGet$mealCategory() != null ? realmGet$mealCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nutritionData:");
        stringBuilder.append(realmGet$nutritionData() != null ? realmGet$nutritionData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nutritionDataExtended:");
        stringBuilder.append(realmGet$nutritionDataExtended() != null ? realmGet$nutritionDataExtended() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nutritionDataLegend:");
        stringBuilder.append(realmGet$nutritionDataLegend() != null ? realmGet$nutritionDataLegend() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationHappyMeal:");
        stringBuilder.append(realmGet$notificationHappyMeal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationLactose:");
        stringBuilder.append(realmGet$notificationLactose());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationVeal:");
        stringBuilder.append(realmGet$notificationVeal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationPork:");
        stringBuilder.append(realmGet$notificationPork());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationVegetarian:");
        stringBuilder.append(realmGet$notificationVegetarian());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationVegan:");
        stringBuilder.append(realmGet$notificationVegan());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favorite:");
        stringBuilder.append(realmGet$favorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subRecipes:");
        // The list is summarized by its size only, for example RealmList<GastroMealSubRecipe>[3],
        // rather than by its elements.
        stringBuilder.append("RealmList<GastroMealSubRecipe>[").append(realmGet$subRecipes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Non-null once the constructor has finished, since the constructor injects the context
     * whenever the field is still null.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its values: Realm path, table name and row index,
     * combined with the 17 and 31 scheme. Field changes do not alter the hash, and two proxies for
     * one row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high and low halves; for example,
        // an index of 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, the same Realm path, the same table
     * name and the same row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, a plain GastroMealItem is not equal to a proxy even
        // when their values match.
        if (o == null || getClass() != o.getClass()) return false;

        GastroMealItemRealmProxy aGastroMealItem = (GastroMealItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGastroMealItem.proxyState.getRealm$realm().getPath();
        // Null-safe comparison of the two Realm paths; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGastroMealItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index means a different object.
        if (proxyState.getRow$realm().getIndex() != aGastroMealItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
