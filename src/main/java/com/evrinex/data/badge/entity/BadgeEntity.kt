/*
 * Server form of a badge, with fields named as they arrive in the JSON, and its mapping to the
 * core BadgeItem. toModel copies most fields directly, maps category, program and tags through
 * their own toModel, turns a missing title into an empty string and adds a display date derived
 * from unlocked_at. hydraId comes from the inherited BaseHydraEntityItem.
 */
package com.evrinex.data.badge.entity

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.data.common.entity.BaseHydraEntityItem
import com.evrinex.data.program.refactor.entity.TaskProgramEntity
import com.evrinex.data.tag.entity.TagEntity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

data class BadgeEntity(
    val id: Int?,
    val title: String?,
    val subtitle: String?,
    val unlocked_description: String?,
    val locked_description: String?,
    val unlocked_image: String?,
    val locked_image: String?,
    val pdf_link: String?,
    val pdf_certificate_image: String?,
    val show_people_who_unlocked_the_badge: Boolean = false,
    val category: BadgeCategoryEntity?,
    val program: TaskProgramEntity?,
    val tags: List<TagEntity>?,
    val unlocked: Boolean = false,
    val unlocked_at: String?,
) : BaseHydraEntityItem() {

    /**
     * unlockedAt keeps the raw server string while unlockedAtFormatted holds the display text,
     * which is null when the string does not parse.
     */
    fun toModel(): BadgeItem = BadgeItem(
        id = id,
        hydraId = hydraId,
        title = title.orEmpty(),
        subtitle = subtitle,
        unlockedDescription = unlocked_description,
        lockedDescription = locked_description,
        unlockedImage = unlocked_image,
        lockedImage = locked_image,
        pdfLink = pdf_link,
        pdfCertificateImage = pdf_certificate_image,
        showPeopleWhoUnlockedTheBadge = show_people_who_unlocked_the_badge,
        category = category?.toModel(),
        program = program?.toModel(),
        tags = tags?.map { it.toModel() },
        unlockedAt = unlocked_at,
        unlockedAtFormatted = formatDate(unlocked_at),
        isUnlocked = unlocked,
    )

    /**
     * An ISO 8601 date shown as a medium date of the device locale; null when it cannot be parsed.
     */
    private fun formatDate(isoDate: String?): String? {
        val date = isoDate?.let {
            // The pattern needs seconds and an offset such as +02:00 or Z; a value with fractional
            // seconds fails, and runCatching turns the ParseException into null. Locale.US keeps
            // digit parsing independent of the device locale.
            runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(it) }.getOrNull()
        } ?: return null
        // Formats in the device's default time zone, so one timestamp can show as a different day
        // on devices in other zones.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
    }
}
