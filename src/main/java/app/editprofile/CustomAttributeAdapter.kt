/*
 * Shows custom profile attributes as read-only title and value rows in a RecyclerView list. The
 * adapter inflates the same row layout for every position and leaves list diffing to
 * CustomAttributeDiffCallback. Each holder's bind turns the attribute's untyped value into display
 * text according to its type, using TranslationsManager for the yes and no labels.
 */
package app.editprofile

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatRowBinding
import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

class CustomAttributeAdapter : ListAdapter<CustomAttribute, RecyclerView.ViewHolder>(CustomAttributeDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_custom_attribute, parent, false)
        return CustomAttributeViewHolder(view)
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to CustomAttributeViewHolder holds
     * for all positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customAttribute = getItem(position)

        (holder as CustomAttributeViewHolder).bind(customAttribute)

    }

    class CustomAttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
        private val binding = StatRowBinding.bind(itemView)

        private val translationsManager by inject<TranslationsManager>()

        fun bind(item: CustomAttribute) {
            binding.title.text = item.title

            // Every branch writes binding.value.text, so a recycled row never keeps the previous
            // item's value.
            when (item.type) {
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT,
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA,
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL,
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL -> {
                    binding.value.text = item.value?.toString() ?: ""
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER ->{
                    // Expects a numeric zone offset such as +0000; text in another shape leaves
                    // the value empty.
                    val dateFormatter =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                    // Cleared before parsing so that a null or unparsable value ends with an empty
                    // field.
                    binding.value.text = ""
                    item.value?.let {
                       (try { dateFormatter.parse(it.toString()) } catch (e: ParseException) { null })?.let {
                           val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                           // The parsed instant is printed in UTC, not in the device zone, so a
                           // time of 23:30 with offset -0200 prints as the following UTC day.
                           dateTimeFormatter.timeZone = TimeZone.getTimeZone("UTC")
                           binding.value.text = dateTimeFormatter.format(it).lowercase()
                       }
                   }
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER ->{
                    val dateFormatter =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                    binding.value.text = ""
                    item.value?.let {
                        (try { dateFormatter.parse(it.toString()) } catch (e: ParseException) { null })?.let {
                            // Uses the same parse as the date branch but keeps the UTC time, so
                            // 10:15 with offset +0200 shows as 08:15.
                            val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                            dateTimeFormatter.timeZone = TimeZone.getTimeZone("UTC")
                            binding.value.text = dateTimeFormatter.format(it).lowercase()
                        }
                    }
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN -> {
                    item.value?.let {
                        // Server translations come first, and when one is empty the packaged
                        // string resource with the same id is used instead.
                        val no = translationsManager.getTranslationValueByKey(R.string.label_no)
                        val yes = translationsManager.getTranslationValueByKey(R.string.label_yes)
                        val stringYes = itemView.context.getString(R.string.label_yes)
                        val stringNo = itemView.context.getString(R.string.label_no)
                        if (it as Boolean){
                            binding.value.text = yes.ifEmpty { stringYes }
                        }else{
                            binding.value.text = no.ifEmpty { stringNo }
                        }
                    } ?: run {
                        binding.value.text = ""
                    }
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_INTEGER ->{
                    try {
                        // Going through Double accepts decimal text and truncates it, so "12.7"
                        // shows 12 and "-3.9" shows -3. A null value shows 0, and text that is not
                        // a number lands in the catch and shows nothing.
                        val value = item.value?.toString()?.toDouble()?.toInt() ?: 0
                        binding.value.text = value.toString()
                    } catch (e: NumberFormatException) {
                        binding.value.text = ""
                        Log.e(CustomAttributeAdapter::class.java.name,e.localizedMessage?:"")
                    }
                }
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_FLOAT ->{

                    binding.value.text = ""
                    // roundToInt rounds halves toward positive infinity, so 0.49 stays hidden
                    // while 0.5 is shown as "0.5"; the shown text is the unrounded value.
                    item.value?.let {
                        // values that round to zero are not shown
                        if ((it as Double).roundToInt() != 0){
                             binding.value.text = it.toString()
                        }
                    }
                }
                AttributeType.UNKNOWN ->{
                    binding.value.text = item.value?.toString() ?: ""
                }
                // An attribute with no type shows an empty value.
                null -> binding.value.text = ""
            }
        }
    }
}
