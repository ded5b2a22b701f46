/*
 * Lets Gson read widgets of many kinds through the single WidgetEntity type. The JSON "type"
 * string picks the concrete subclass from a fixed table, and that subclass's own adapter reads the
 * object. The factory handles only the exact WidgetEntity type, so requests for subclasses and for
 * other types pass on to Gson's other factories. Reading first buffers the whole object as a
 * JsonElement, because the type field may come anywhere in it and the chosen adapter needs the
 * complete tree. Writing goes the other way and uses the adapter of the value's runtime class.
 */
package com.evrinex.data.widget.adapter

import com.evrinex.data.widget.entity.WidgetEntity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Maps each server type string to its entity class. A widget kind without an entry here is read as
 * null. mapOf keeps the last class for a repeated key, so every key must be unique.
 */
private val widgetTypes = mapOf(
    "widget.level" to WidgetEntity.LevelWidgetEntity::class.java,
    "widget.badge" to WidgetEntity.BadgeWidgetEntity::class.java,
    "widget.file_download" to WidgetEntity.FileDownloadWidgetEntity::class.java,
    "widget.program_progress" to WidgetEntity.ProgramProgressWidgetEntity::class.java,
    "widget.leader.attribute_leaders" to WidgetEntity.LeaderAttributeLeadersWidgetEntity::class.java,
    "widget.leader.attribute_ranking" to WidgetEntity.LeaderAttrRankingWidgetEntity::class.java,
    "widget.leader.attribute_tasks_progress" to WidgetEntity.AttributeTasksProgressWidgetEntity::class.java,
    "widget.custom_attribute.progress" to WidgetEntity.CAProgressWidgetEntity::class.java,
    "widget.custom_attribute.progress_demo" to WidgetEntity.CAProgressDemoWidgetEntity::class.java,
    "widget.custom_attribute.leaders" to WidgetEntity.CALeadersWidgetEntity::class.java,
    "widget.custom_attribute.consecutive_month" to WidgetEntity.CAConsecutiveMonthWidgetEntity::class.java,
    "widget.custom_attribute.consecutive_month_circle" to WidgetEntity.CAConsecutiveMonthCircleWidgetEntity::class.java,
    "widget.html" to WidgetEntity.HTMLWidgetEntity::class.java,
    "widget.gallery" to WidgetEntity.GalleryWidgetEntity::class.java,
    "widget.video" to WidgetEntity.VideoWidgetEntity::class.java,
    "widget.headcount" to WidgetEntity.HeadcountWidgetEntity::class.java,
    "widget.links" to WidgetEntity.LinksWidgetEntity::class.java,
    "widget.banner" to WidgetEntity.BannerWidgetEntity::class.java,
    "widget.contact_us.email" to WidgetEntity.CUEmailWidgetEntity::class.java,
    "widget.contact_us.button" to WidgetEntity.CUButtonWidgetEntity::class.java,
    "widget.contact_us.phone" to WidgetEntity.CUPhoneWidgetEntity::class.java,
    "widget.contact_us.text" to WidgetEntity.CUTextWidgetEntity::class.java,
    "widget.yan.my_team_dashboard" to WidgetEntity.YANMyTeamDashboardWidgetEntity::class.java,
    "widget.yan.jumpstart_dashboard" to WidgetEntity.YANJumpstartDashboardWidgetEntity::class.java,
    "widget.yan.qualification_dashboard" to WidgetEntity.YANQualificationDashboardWidgetEntity::class.java,
    "widget.yan.new_director_dashboard" to WidgetEntity.YANNewDirectorDashboardWidgetEntity::class.java,
    "widget.yan.rewards_qualifying_dashboard" to WidgetEntity.YANRewardsQualifyingDashboardEntity::class.java,
    "widget.yan.rewards_winner_dashboard" to WidgetEntity.YANRewardsWinnerDashboardEntity::class.java,
    "widget.yan.rewards_earning_dashboard" to WidgetEntity.YANRewardsEarningDashboardEntity::class.java,
    "widget.yan.awards_dashboard" to WidgetEntity.YANAwardsDashboardEntity::class.java,
    "widget.yan_eu.qualification_dashboard" to WidgetEntity.YANEUQualificationDashboardWidgetEntity::class.java,
    "widget.yan_eu.awards_dashboard" to WidgetEntity.YANEUAwardsDashboardWidgetEntity::class.java,
    "widget.yan_eu.start_awards_dashboard" to WidgetEntity.YANEUStartAwardsDashboardWidgetEntity::class.java,
    "widget.yan_eu.my_team_dashboard" to WidgetEntity.YANEUMyTeamDashboardWidgetEntity::class.java,
    "widget.yan_pe.distribution_dashboard" to WidgetEntity.YANPEDistributionDashboardWidgetEntity::class.java,
    "widget.yan_pe.debt_credit_dashboard" to WidgetEntity.YANPEDebtCreditDashboardWidgetEntity::class.java,
    "widget.yan_co.distribution_dashboard" to WidgetEntity.YANCODistributionDashboardWidgetEntity::class.java,
    "widget.yan_co.debt_credit_dashboard" to WidgetEntity.YANCODebtCreditDashboardWidgetEntity::class.java,
    "widget.yan_bo.distribution_dashboard" to WidgetEntity.YANBODistributionDashboardWidgetEntity::class.java,
    "widget.yan_bo.debt_credit_dashboard" to WidgetEntity.YANBODebtCreditDashboardWidgetEntity::class.java,
    "widget.yan_it.start_awards_dashboard" to WidgetEntity.YANITStartAwardsDashboardWidgetEntity::class.java,
    "widget.yan_it.awards_dashboard" to WidgetEntity.YANITAwardsDashboardWidgetEntity::class.java,
    "widget.yan_it.qualification_dashboard" to WidgetEntity.YANITQualificationDashboardWidgetEntity::class.java,
    "widget.yan_it.my_team_dashboard" to WidgetEntity.YANITMyTeamDashboardWidgetEntity::class.java,
    "widget.ruby.commission_statements" to WidgetEntity.RubyCommissionStatementsWidgetEntity::class.java,
)

/**
 * Reads a WidgetEntity as the subclass its "type" field names. A type the app does not know is
 * read as null, so callers drop it.
 */
fun createWidgetTypeAdapter(): TypeAdapterFactory = object : TypeAdapterFactory {
    // Gson calls this for each type it needs an adapter for, and returning null passes the type on
    // to the other factories.
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // The raw type must equal WidgetEntity exactly. A request for a concrete subclass is not
        // handled here and gets Gson's normal adapter, which is what the delegates depend on.
        if (type.rawType != WidgetEntity::class.java) return null
        // Captured so that getDelegateAdapter returns the adapter Gson would pick after this
        // factory, instead of this factory's own one.
        val factory = this
        // Used to read the next JSON value in full as a tree, whatever its shape.
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        // Builds one delegate per known type each time create runs, so a read needs only a map
        // lookup.
        val delegates = widgetTypes.mapValues { gson.getDelegateAdapter(factory, TypeToken.get(it.value)) }

        // The cast holds because this code runs only when T is WidgetEntity. nullSafe writes JSON
        // null for a null value and returns null for a JSON null without calling read.
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<WidgetEntity>() {
            /**
             * Looks up the adapter of the value's runtime class on every write, so a subclass does
             * not need to be in widgetTypes to be written.
             */
            override fun write(out: JsonWriter, value: WidgetEntity) {
                gson.getDelegateAdapter(factory, TypeToken.get(value.javaClass)).write(out, value)
            }

            override fun read(reader: JsonReader): WidgetEntity? {
                // Takes the whole object off the stream, so the reader ends up after it whatever
                // the result.
                val element = elementAdapter.read(reader)
                // A missing or JSON null type gives null. asJsonObject throws
                // IllegalStateException when the value is not a JSON object.
                val widgetType = element.asJsonObject.get("type")?.takeUnless { it.isJsonNull }?.asString
                // The chosen delegate reads the same buffered tree. For example, "widget.html"
                // selects the HTMLWidgetEntity adapter, while a type that is not in the table
                // finds no delegate and yields null.
                return delegates[widgetType]?.fromJsonTree(element)
            }
        }.nullSafe() as TypeAdapter<T>
    }
}
