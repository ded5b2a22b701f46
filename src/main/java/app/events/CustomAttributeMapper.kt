/*
 * Converts between the profile form's ProfileField subtypes and the CustomAttribute model, with
 * one extension function per field kind in each direction. Going to CustomAttribute, each function
 * copies id, name, value, title and the public and required flags, and sets the AttributeType that
 * matches the receiver's subtype. Going back, the caller chooses the target subtype. The
 * attribute's own type is not read, and uniqueId is built from the id. The two trailing
 * constructor values are always null, so a round trip does not keep what the field held there.
 */
package app.events

import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute

/**
 * Boolean field becomes CUSTOM_ATTRIBUTE_TYPE_BOOLEAN; value is passed through as is, with no
 * parsing or check against the type.
 */
fun ProfileField.CustomAttributeTypeBoolean.toCustomAttribute(): CustomAttribute {
    return CustomAttribute(
        id = id,
        name = name,
        value = value,
        title = title,
        `public` = isPublic,
        required = isRequired,
        type = AttributeType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN
    )
}

/**
 * Same copy as the boolean case, tagged as a date picker attribute.
 */
fun ProfileField.CustomAttributeTypeDatePicker.toCustomAttribute(): CustomAttribute {
    return CustomAttribute(
        id = id,
        name = name,
        value = value,
        title = title,
        `public` = isPublic,
        required = isRequired,
        type = AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER
    )
}

/**
 * Same copy, tagged as a date-time picker attribute.
 */
fun ProfileField.CustomAttributeTypeDateTimePicker.toCustomAttribute(): CustomAttribute {
    return CustomAttribute(
        id = id,
        name = name,
        value = value,
        title = title,
        `public` = isPublic,
        required = isRequired,
        type = AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER
    )
}

/**
 * Same copy, tagged as a float attribute; value is not parsed as a number here.
 */
fun ProfileField.CustomAttributeTypeFloat.toCustomAttribute(): CustomAttribute {
    return CustomAttribute(
        id = id,
        name = name,
        value = value,
        title = title,
        `public` = isPublic,
        required = isRequired,
        type = AttributeType.CUSTOM_ATTRIBUTE_TYPE_FLOAT
    )
}

/**
 * Same copy, tagged as an integer attribute; value is not parsed here either.
 */
fun ProfileField.CustomAttributeTypeInteger.toCustomAttribute(): CustomAttribute {
    return CustomAttribute(
        id = id,
        name = name,
        value = value,
        title = title,
        `public` = isPublic,
        required = isRequired,
        type = AttributeType.CUSTOM_ATTRIBUTE_TYPE_INTEGER
    )
}

/**
 * Same copy, tagged as a telephone attribute.
 */
fun ProfileField.CustomAttributeTypeTel.toCustomAttribute(): CustomAttribute {
    return CustomAttribute(
        id = id,
        name = name,
        value = value,
        title = title,
        `public` = isPublic,
        required = isRequired,
        type = AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL
    )
}

/**
 * Same copy, tagged as a single-line text attribute.
 */
fun ProfileField.CustomAttributeTypeText.toCustomAttribute(): CustomAttribute {
    return CustomAttribute(
        id = id,
        name = name,
        value = value,
        title = title,
        `public` = isPublic,
        required = isRequired,
        type = AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT
    )
}

/**
 * Same copy, tagged as a text area attribute.
 */
fun ProfileField.CustomAttributeTypeTextArea.toCustomAttribute(): CustomAttribute {
    return CustomAttribute(
        id = id,
        name = name,
        value = value,
        title = title,
        `public` = isPublic,
        required = isRequired,
        type = AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA
    )
}

/**
 * Unknown fields are still converted, tagged AttributeType.UNKNOWN.
 */
fun ProfileField.CustomAttributeTypeUnknown.toCustomAttribute(): CustomAttribute {
    return CustomAttribute(
        id = id,
        name = name,
        value = value,
        title = title,
        `public` = isPublic,
        required = isRequired,
        type = AttributeType.UNKNOWN
    )
}

/**
 * Same copy, tagged as a URL attribute.
 */
fun ProfileField.CustomAttributeTypeUrl.toCustomAttribute(): CustomAttribute {
    return CustomAttribute(
        id = id,
        name = name,
        value = value,
        title = title,
        `public` = isPublic,
        required = isRequired,
        type = AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL
    )
}

/**
 * Builds a boolean field from any CustomAttribute without checking its type. uniqueId is the id as
 * text, so id 7 gives "7". The two positional nulls fill the two parameters after isRequired.
 */
fun CustomAttribute.toBooleanAttribute(): ProfileField.CustomAttributeTypeBoolean {
    return ProfileField.CustomAttributeTypeBoolean(
        uniqueId = id.toString(),
        id = id,
        name = name,
        value = value,
        title = title,
        isPublic = `public`,
        isRequired = required,
        null,
        null
    )
}

/**
 * Builds a date picker field; it has the same uniqueId rule and trailing nulls as the boolean
 * case.
 */
fun CustomAttribute.toDatePickerAttribute(): ProfileField.CustomAttributeTypeDatePicker {
    return ProfileField.CustomAttributeTypeDatePicker(
        uniqueId = id.toString(),
        id = id,
        name = name,
        value = value,
        title = title,
        isPublic = `public`,
        isRequired = required,
        null,
        null
    )
}

/**
 * Builds a date-time picker field; the attribute's type is ignored.
 */
fun CustomAttribute.toDateTimePickerAttribute(): ProfileField.CustomAttributeTypeDateTimePicker {
    return ProfileField.CustomAttributeTypeDateTimePicker(
        uniqueId = id.toString(),
        id = id,
        name = name,
        value = value,
        title = title,
        isPublic = `public`,
        isRequired = required,
        null,
        null
    )
}

/**
 * Builds a float field; value is copied unchanged.
 */
fun CustomAttribute.toFloatAttribute(): ProfileField.CustomAttributeTypeFloat {
    return ProfileField.CustomAttributeTypeFloat(
        uniqueId = id.toString(),
        id = id,
        name = name,
        value = value,
        title = title,
        isPublic = `public`,
        isRequired = required,
        null,
        null
    )
}

/**
 * Builds an integer field; value is copied unchanged.
 */
fun CustomAttribute.toIntegerAttribute(): ProfileField.CustomAttributeTypeInteger {
    return ProfileField.CustomAttributeTypeInteger(
        uniqueId = id.toString(),
        id = id,
        name = name,
        value = value,
        title = title,
        isPublic = `public`,
        isRequired = required,
        null,
        null
    )
}

/**
 * Builds a telephone field with uniqueId taken from the id.
 */
fun CustomAttribute.toTelAttribute(): ProfileField.CustomAttributeTypeTel {
    return ProfileField.CustomAttributeTypeTel(
        uniqueId = id.toString(),
        id = id,
        name = name,
        value = value,
        title = title,
        isPublic = `public`,
        isRequired = required,
        null,
        null
    )
}

/**
 * Builds a text field with uniqueId taken from the id.
 */
fun CustomAttribute.toTextAttribute(): ProfileField.CustomAttributeTypeText {
    return ProfileField.CustomAttributeTypeText(
        uniqueId = id.toString(),
        id = id,
        name = name,
        value = value,
        title = title,
        isPublic = `public`,
        isRequired = required,
        null,
        null
    )
}

/**
 * Builds a text area field with uniqueId taken from the id.
 */
fun CustomAttribute.toTextAreaAttribute(): ProfileField.CustomAttributeTypeTextArea {
    return ProfileField.CustomAttributeTypeTextArea(
        uniqueId = id.toString(),
        id = id,
        name = name,
        value = value,
        title = title,
        isPublic = `public`,
        isRequired = required,
        null,
        null
    )
}

/**
 * Builds an unknown-kind field, the counterpart of the UNKNOWN mapping above.
 */
fun CustomAttribute.toUnknownAttribute(): ProfileField.CustomAttributeTypeUnknown {
    return ProfileField.CustomAttributeTypeUnknown(
        uniqueId = id.toString(),
        id = id,
        name = name,
        value = value,
        title = title,
        isPublic = `public`,
        isRequired = required,
        null,
        null
    )
}

/**
 * Builds a URL field; both trailing values are again null.
 */
fun CustomAttribute.toUrlAttribute(): ProfileField.CustomAttributeTypeUrl {
    return ProfileField.CustomAttributeTypeUrl(
        uniqueId = id.toString(),
        id = id,
        name = name,
        value = value,
        title = title,
        isPublic = `public`,
        isRequired = required,
        null,
        null
    )
}
