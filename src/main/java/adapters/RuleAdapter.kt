/*
 * Lists app rules in a RecyclerView, filters them by app name, and lets the user switch two
 * per-app block flags, one marked "wifi" and one marked "other". listAll is the source list and
 * filteredRules is the list on screen; the Filter rebuilds filteredRules, and the view holders
 * read it by adapter position. A flag can be turned on only while BlackHoleService is running;
 * otherwise a dialog is shown instead. Each accepted change sets appRulesChanged, saves the flag
 * in preferences under a prefixed package-name key, and asks BlackHoleService to restart for that
 * category.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextCardBinding
import app.prefs.AppPreferences
import ads.AlertDialogs
import ads.AppRule
import ads.appRulesChanged
import ads.isServiceRunning
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.service.BlackHoleService
import solrelia.InternetController
import callbacks.ActionListener
import java.util.Locale

class RuleAdapter(
    var dialogUtils: AlertDialogs,
    var listAll: List<AppRule>,
    private val context: Activity,
    private val myPref: AppPreferences,
    private val listener: ActionListener?,
    private val internetController: InternetController,
    private val dialogShowCallBack: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Every position-based method reads this list. It starts as a copy of listAll, so all rules
     * show before any filter runs.
     */
    var filteredRules: MutableList<AppRule> = mutableListOf()

    init {
        filteredRules.addAll(listAll)
    }

    /**
     * Shown when the user tries to turn a flag on while the service is not running. onResult
     * passes its result to dialogShowCallBack, the right button calls the listener's onAction if
     * there is a listener, and the left button does nothing.
     */
    private fun showConfirmDialog() {
        dialogUtils.showAlertDialog(
            context,
            context.getString(R.string.dns),
            context.getString(R.string.your_are_using_private_dns),
            context.getString(R.string.quit),
            context.getString(R.string.switchoff),
            false,
            true,
            false,
            object : AlertDialogs.DialogCallback {
                override fun onResult(success: Boolean) {
                    dialogShowCallBack(success)
                }

                override fun onLeft() {
                }

                override fun onRight() {
                    listener?.onAction()
                }
            }
        )
    }

    override fun getItemCount(): Int {
        return filteredRules.size
    }

    /**
     * Rules whose adName equals the marker string get type 0 and all others get type 1.
     * onCreateViewHolder ignores the type, so both use the same card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (filteredRules[position].adName == "#ADDD") 0 else 1
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A null constraint keeps every rule. Otherwise the match is a case-insensitive
             * substring test on appName in the default locale: "edit" matches "Photo Editor". An
             * empty query matches every rule, because any string contains "".
             */
            override fun performFiltering(sequence: CharSequence?): FilterResults {
                val filtered: MutableList<AppRule> = ArrayList()
                if (sequence == null) {
                    filtered.addAll(listAll)
                } else {
                    val query = sequence.toString().lowercase(Locale.getDefault())
                    for (rule in listAll) {
                        if (rule.appName.lowercase(Locale.getDefault()).contains(query)) {
                            filtered.add(rule)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filtered
                results.count = filtered.size
                return results
            }

            /**
             * Clears and refills filteredRules in place, so the adapter keeps the same list
             * instance. Null results restore the full listAll.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                try {
                    filteredRules.clear()
                    if (results == null) {
                        filteredRules.addAll(listAll)
                    } else {
                        filteredRules.addAll(results.values as List<AppRule>)
                    }
                    notifyDataSetChanged()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The cast holds because onCreateViewHolder only creates RuleViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RuleViewHolder).bind(filteredRules[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ImageTextCardBinding =
            ImageTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RuleViewHolder(binding)
    }

    internal inner class RuleViewHolder(val mBinding: ImageTextCardBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        init {
            // The listeners are set once per holder and look up the rule when clicked, so a
            // recycled holder acts on the item it currently shows. getOrNull ends the click when
            // the position is -1 (no position) or past the end of the list.
            mBinding.secondIcon.setOnClickListener(View.OnClickListener { view ->
                val dynamicRule = filteredRules.getOrNull(bindingAdapterPosition) ?: return@OnClickListener
                // Turning a flag off is always allowed. Turning it on needs the service running;
                // otherwise the dialog opens and the click returns without saving or restarting.
                if (dynamicRule.isWifiBlocked) {
                    appRulesChanged = true
                    dynamicRule.isWifiBlocked = false
                    mBinding.secondIcon.setImageResource(R.drawable.baseline_radio_button_unchecked_24)
                } else if (isServiceRunning(
                        context,
                        BlackHoleService::class.java
                    )
                ) {
                    appRulesChanged = true
                    dynamicRule.isWifiBlocked = true
                    mBinding.secondIcon.setImageResource(R.drawable.baseline_radio_button_checked_24)
                } else {
                    showConfirmDialog()
                    return@OnClickListener
                }
                // For package com.example.app the key is "wifi_com.example.app". The flag is saved
                // before the restart request.
                myPref.putBoolean("wifi_" + dynamicRule.getPackageInfo().packageName, dynamicRule.isWifiBlocked)
                BlackHoleService.restartIfNeeded("wifi", context, internetController)
            })

            mBinding.leftIcon.setOnClickListener(View.OnClickListener { view ->
                val rule = filteredRules.getOrNull(bindingAdapterPosition) ?: return@OnClickListener
                // Same rules as the wifi toggle, but for the "other" flag, with the two background
                // drawables as its on/off indicator.
                if (rule.isOtherBlocked) {
                    appRulesChanged = true
                    rule.isOtherBlocked = false
                    mBinding.leftIcon.setImageResource(R.drawable.background)
                } else if (isServiceRunning(
                        context,
                        BlackHoleService::class.java
                    )
                ) {
                    appRulesChanged = true
                    rule.isOtherBlocked = true
                    mBinding.leftIcon.setImageResource(R.drawable.background_accent)
                } else {
                    showConfirmDialog()
                    return@OnClickListener
                }
                myPref.putBoolean("other_" + rule.getPackageInfo().packageName, rule.isOtherBlocked)
                BlackHoleService.restartIfNeeded("other", context, internetController)
            })
        }

        /**
         * Only content is set here. The click listeners come from init and need no rebinding.
         */
        fun bind(rule: AppRule) {
            mBinding.thirdIcon.setImageDrawable(rule.loadIcon(context))
            mBinding.primaryText.text = rule.appName
            // The second line is the package name plus a label saying whether the app is a system
            // app or a user app.
            mBinding.secondaryText.text = rule.getPackageInfo().packageName + "\n" +
                if (rule.isSystem) context.getString(R.string.system_app) else context.getString(
                    R.string.user_app
                )
            mBinding.secondIcon.setImageResource(
                if (rule.isWifiBlocked) R.drawable.baseline_radio_button_checked_24
                else R.drawable.baseline_radio_button_unchecked_24
            )
            mBinding.leftIcon.setImageResource(
                if (rule.isOtherBlocked) R.drawable.background_accent
                else R.drawable.background
            )
        }
    }
}
