/*
 * Models the entries of a profile form as a closed family of immutable values. The family holds a
 * header and three standard fields that each carry a possibly null Profile, plus one variant per
 * custom attribute kind. The custom-attribute variants also implement FormField, supplying its
 * name, value, isRequired, error and errorResId. Because the interface is sealed, a when over
 * ProfileField can be checked for exhaustiveness. Data classes compare by their fields and change
 * only through copy, which yields a new instance.
 */
package app.events

import com.evrinex.core.profile.refactor.Profile

sealed interface ProfileField {
    /**
     * The only member every variant shares, so code holding a plain ProfileField must type-check
     * before reading anything else.
     */
    val uniqueId: String

    /**
     * Profile is nullable, so readers of this variant must handle a missing profile.
     */
    data class Header(override val uniqueId:String, val profile:Profile?):ProfileField

    /**
     * FirstName, LastName and Email have Header's shape and differ only by class; data class
     * equality also compares the class, so two of them with identical fields are still unequal.
     */
    data class FirstName(override val uniqueId:String, val profile:Profile?):ProfileField
    data class LastName(override val uniqueId:String, val profile:Profile?):ProfileField
    data class Email(override val uniqueId:String, val profile:Profile?):ProfileField

    /**
     * Every custom variant has these same nine properties, so kind-specific handling must branch
     * on the class; value is Any?, so nothing ties Text to a String.
     */
    data class CustomAttributeTypeText(
        override val uniqueId:String, val id:Int, override val name:String,
        override val value:Any?, val title:String, val isPublic:Boolean,
        override val isRequired:Boolean, override val error:String?, override val errorResId:Int?
    ):ProfileField, FormField

    data class CustomAttributeTypeTextArea(
        override val uniqueId:String, val id:Int, override val name:String,
        override val value:Any?, val title:String, val isPublic:Boolean,
        override val isRequired:Boolean, override val error:String?, override val errorResId:Int?
    ):ProfileField, FormField

    /**
     * error and errorResId are independently nullable; nothing here requires one when the other is
     * set.
     */
    data class CustomAttributeTypeUrl(
        override val uniqueId:String, val id:Int, override val name:String,
        override val value:Any?, val title:String, val isPublic:Boolean,
        override val isRequired:Boolean, override val error:String?, override val errorResId:Int?
    ):ProfileField, FormField

    /**
     * id is an Int unrelated to the String uniqueId as far as these types enforce.
     */
    data class CustomAttributeTypeDatePicker(
        override val uniqueId:String, val id:Int, override val name:String,
        override val value:Any?, val title:String, val isPublic:Boolean,
        override val isRequired:Boolean, override val error:String?, override val errorResId:Int?
    ):ProfileField, FormField

    data class CustomAttributeTypeDateTimePicker(
        override val uniqueId:String, val id:Int, override val name:String,
        override val value:Any?, val title:String, val isPublic:Boolean,
        override val isRequired:Boolean, override val error:String?, override val errorResId:Int?
    ):ProfileField, FormField

    /**
     * Integer and Float perform no parsing or range check on value.
     */
    data class CustomAttributeTypeInteger(
        override val uniqueId:String, val id:Int, override val name:String,
        override val value:Any?, val title:String, val isPublic:Boolean,
        override val isRequired:Boolean, override val error:String?, override val errorResId:Int?
    ):ProfileField, FormField

    data class CustomAttributeTypeFloat(
        override val uniqueId:String, val id:Int, override val name:String,
        override val value:Any?, val title:String, val isPublic:Boolean,
        override val isRequired:Boolean, override val error:String?, override val errorResId:Int?
    ):ProfileField, FormField

    data class CustomAttributeTypeBoolean(
        override val uniqueId:String, val id:Int, override val name:String,
        override val value:Any?, val title:String, val isPublic:Boolean,
        override val isRequired:Boolean, override val error:String?, override val errorResId:Int?
    ):ProfileField, FormField

    data class CustomAttributeTypeTel(
        override val uniqueId:String, val id:Int, override val name:String,
        override val value:Any?, val title:String, val isPublic:Boolean,
        override val isRequired:Boolean, override val error:String?, override val errorResId:Int?
    ):ProfileField, FormField

    /**
     * Unknown carries the full custom-attribute field set, so it satisfies FormField like every
     * other custom variant.
     */
    data class CustomAttributeTypeUnknown(
        override val uniqueId:String, val id:Int, override val name:String,
        override val value:Any?, val title:String, val isPublic:Boolean,
        override val isRequired:Boolean, override val error:String?, override val errorResId:Int?
    ):ProfileField, FormField
}
