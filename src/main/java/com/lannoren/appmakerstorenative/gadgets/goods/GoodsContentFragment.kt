/*
 * Shows one goods item in detail: its name (also set as the action bar title), its original photo
 * drawn through a logo transform, its HTML description and, if the item has a link, a button that
 * opens it. onCreateView stores the photo URL in mUrlImage, and the options menu callbacks read it
 * later to decide whether sharing is offered and what text is shared.
 */
package com.lannoren.appmakerstorenative.gadgets.goods

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation
import com.lannoren.appmakerstorenative.utils.IntentUtils
import com.lannoren.appmakerstorenative.utils.ShareUtils
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.CustomWebView
import com.bumptech.glide.Glide

class GoodsContentFragment : BaseRealmGadgetFragment() {

    /**
     * Original photo URL, filled in onCreateView; stays null until then or when the item has no
     * photo.
     */
    private var mUrlImage: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gadget_goods_content, container, false)
        val textViewName = view.findViewById<View>(R.id.textViewNameGoodsContent) as TextView
        val imageView = view.findViewById<View>(R.id.imageViewGoodsContent) as ImageView
        val htmlTextView = view.findViewById<View>(R.id.htmlTextViewGoodsContent) as CustomWebView
        // Views are inflated and looked up first, but with no item to show the method returns null
        // and none of them is used.
        val item = getContentGadgetItem(RealmGoodsItem::class.java) ?: return null
        mUrlImage = item.photo?.original
        textViewName.text = item.name
        ActionBarUtils.setTitle(activity, item.name)
        // Glide is only started while the fragment is attached to an activity, since it needs that
        // activity as its context.
        activity?.let {
            Glide.with(it)
                .asBitmap()
                .load(mUrlImage)
                .transform(LogoTransformation(it))
                .into(imageView)
        }
        htmlTextView.loadData(item.description)
        var linkGo = item.link
        // The go button is left as the layout defines it unless the link is non-empty.
        if (!TextUtils.isEmpty(linkGo)) {
            // links without a scheme are opened over http
            if (!linkGo.orEmpty().startsWith("http")) {
                linkGo = if (!linkGo.orEmpty().startsWith("https")) {
                    "http://$linkGo"
                } else {
                    linkGo
                }
            }
            val linkGoView = view.findViewById<View>(R.id.btnGo)
            linkGoView.visibility = View.VISIBLE
            // The click listener uses this fixed copy of the normalized link.
            val linkGoFinal = linkGo
            linkGoView.setOnClickListener {
                IntentUtils.openLink(activity, linkGoFinal)
            }
        }
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The share item is added only when the item has a photo URL.
        if (!TextUtils.isEmpty(mUrlImage)) {
            inflater.inflate(R.menu.share_action, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_share) {
            // The photo URL, not the item name, is what gets shared as plain text.
            ShareUtils.shareText(activity, mUrlImage)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * The arguments bundle is empty, so nothing about the item travels through it.
         */
        fun newInstance(): GoodsContentFragment {
            val args = Bundle()
            val fragment = GoodsContentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
