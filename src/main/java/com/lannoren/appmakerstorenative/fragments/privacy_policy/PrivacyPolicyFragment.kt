/*
 * Shows a document text in a fragment hosted by ThemedActivity. showStartDialog picks the document
 * type, either through a selector when stored text exists or directly, and startInActivity puts
 * that type into the arguments under ARG_TYPE. onViewCreated reads the type back, sets the action
 * bar title and fills tvText from either the stored Realm text or the bundled asset file.
 */
package com.lannoren.appmakerstorenative.fragments.privacy_policy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lannoren.appmakerstorenative.BaseAppFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.utils.AssetUtils
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import org.jetbrains.anko.selector

class PrivacyPolicyFragment : BaseAppFragment() {

    companion object {

        const val TYPE_USER_AGREEMENT = 0
        const val TYPE_PRIVACY_POLICY = 1

        const val ARG_TYPE = "arg_type"

        /**
         * Builds the argument bundle and asks ThemedActivity for an intent that hosts this
         * fragment by class name; onViewCreated requires these arguments to be present.
         */
        fun startInActivity(context: Context, type: Int) {
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            val className = PrivacyPolicyFragment::class.java.name
            context.startActivity(ThemedActivity.getStartIntent(context, className, args))
        }

        fun showStartDialog(context: Context) {
            val realm = RealmAppStatus.getInstance()
            // With a stored policy text the user chooses which document to open
            if (realm.getPrivacyPolicyText()?.isNotBlank() == true) {
                // Selector indices follow the list order: index 0 is the privacy policy label and
                // index 1 the user agreement label.
                context.selector(items = listOf(
                    context.getString(R.string.privacy_policy),
                    context.getString(R.string.user_agreement))) { _, i ->
                    when (i) {
                        0 -> startInActivity(context, TYPE_PRIVACY_POLICY)
                        1 -> startInActivity(context, TYPE_USER_AGREEMENT)
                    }
                }
            } else {
                // Without stored text the chooser is skipped and the asset-based type opens
                // directly.
                startInActivity(context, TYPE_PRIVACY_POLICY)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was created without an arguments bundle.
        val arguments = arguments!!
        // getInt returns 0 when ARG_TYPE is absent, and 0 matches TYPE_USER_AGREEMENT.
        val privacyText: String? = when (arguments.getInt(ARG_TYPE)) {
            TYPE_USER_AGREEMENT -> {
                ActionBarUtils.setTitle(activity, getString(R.string.user_agreement))
                val realm = RealmAppStatus.getInstance()
                realm.getPrivacyPolicyText()
            }
            TYPE_PRIVACY_POLICY -> {
                ActionBarUtils.setTitle(activity, getString(R.string.privacy_policy))
                AssetUtils.readAssetToString(activity!!, "eula.txt")
            }
            else -> null
        }
        // An unmatched type leaves privacyText null, so the TextView is left with no text.
        this.view!!.findViewById<TextView>(R.id.tvText).text = privacyText
    }

}
