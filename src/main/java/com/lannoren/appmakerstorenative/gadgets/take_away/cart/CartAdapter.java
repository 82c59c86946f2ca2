/*
 * Shows a flat list of cart rows and sends the user's actions back through a CartCallback. Each
 * row's type picks one of two layouts: product and subproduct rows use the item layout, and the
 * two group headers use the header layout. Plus and minus change the quantity on the row's
 * OrderItem itself, within the product's limits, then redraw that row and call recalculate. Remove
 * calls onCartItemRemoved and then recalculate. The list is held by reference, and setData does
 * not notify, so the caller must notify after swapping it.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;

import java.util.List;
import java.util.Locale;

/**
 * The rows of the take-away cart: products (1) with their subproducts (2), and the headers of the
 * available (3) and unavailable (4) products when the cart groups them.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_SUBPRODUCT = 2;
    public static final int TYPE_HEADER_AVAILABLE = 3;
    public static final int TYPE_HEADER_UNAVAILABLE = 4;

    public interface CartCallback {
        void onRemoveAllUnavailable();

        void onCartItemRemoved(CartItem cartItem);

        void recalculate();
    }

    /**
     * One row of the cart. Header rows are bound from their type alone; orderItem and isAvailable
     * are read only for product and subproduct rows.
     */
    public static class CartItem {
        private final int type;
        private final OrderItem orderItem;
        private final Long categoryId;
        private final long orderItemId;
        private final boolean isAvailable;

        public CartItem(int type, OrderItem orderItem, Long categoryId, long orderItemId, boolean isAvailable) {
            this.type = type;
            this.orderItem = orderItem;
            this.categoryId = categoryId;
            this.orderItemId = orderItemId;
            this.isAvailable = isAvailable;
        }

        public int getType() {
            return type;
        }

        public OrderItem getOrderItem() {
            return orderItem;
        }

        public Long getCategoryId() {
            return categoryId;
        }

        public long getOrderItemId() {
            return orderItemId;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public boolean isProduct() {
            return type == TYPE_PRODUCT;
        }
    }

    private List<CartItem> mData;
    private final String mCurrency;
    private final CartCallback mCallback;

    public CartAdapter(List<CartItem> data, String currency, CartCallback callback) {
        mData = data;
        mCurrency = currency;
        mCallback = callback;
    }

    /**
     * Only swaps the reference, so the caller must follow it with a notify call; the cart
     * fragment's updateAdapterData and updateAdapterDataAfterRemoval do this.
     */
    public void setData(List<CartItem> data) {
        mData = data;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type is also its view type, so onCreateViewHolder always receives one of the
        // four TYPE_ constants.
        return mData.get(position).getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 1 and 2 get the item layout; types 3, 4 and any other value get the header
        // layout.
        int layout = viewType == TYPE_PRODUCT || viewType == TYPE_SUBPRODUCT
                ? R.layout.fragment_take_away_cart_item : R.layout.fragment_take_away_cart_header;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartItem cartItem = mData.get(position);
        if (cartItem.getType() == TYPE_HEADER_AVAILABLE || cartItem.getType() == TYPE_HEADER_UNAVAILABLE) {
            boolean unavailable = cartItem.getType() == TYPE_HEADER_UNAVAILABLE;
            holder.tvTitle.setText(unavailable ? R.string.take_away_cart_unavailable_products : R.string.take_away_cart_available_products);
            // Holders are recycled, so visibility is set on every bind. Only the unavailable
            // header shows the remove-all button; the listener is also attached on the available
            // header, but there the button is hidden.
            holder.btnRemove.setVisibility(unavailable ? View.VISIBLE : View.GONE);
            holder.btnRemove.setOnClickListener(v -> mCallback.onRemoveAllUnavailable());
            return;
        }
        OrderItem orderItem = cartItem.getOrderItem();
        boolean isProduct = cartItem.isProduct();
        // A subproduct row with no subProduct gets an empty title instead of failing.
        String name = isProduct ? orderItem.product.getName() : orderItem.subProduct != null ? orderItem.subProduct.getName() : "";
        // Only product rows show a size. A product named "Pizza" with size "Large" is titled
        // "Pizza (Large)".
        if (isProduct && orderItem.size != null) {
            name += " (" + orderItem.size.getName() + ")";
        }
        holder.tvTitle.setText(name);
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so a price of
        // 4.5 with currency "EUR" reads "4.50 EUR".
        holder.tvPrice.setText(String.format(Locale.US, "%.2f %s", orderItem.price, mCurrency));
        holder.tvQuantity.setText(String.valueOf(orderItem.quantity));
        holder.tvUnavailable.setVisibility(cartItem.isAvailable() ? View.GONE : View.VISIBLE);
        // Only available products can change quantity; subproduct rows and unavailable products
        // can only be removed.
        int changeVisibility = isProduct && cartItem.isAvailable() ? View.VISIBLE : View.GONE;
        holder.btnPlus.setVisibility(changeVisibility);
        holder.btnMinus.setVisibility(changeVisibility);
        // The lambdas capture this bind's orderItem, and the next bind replaces them, so a
        // recycled holder never changes a stale item.
        holder.btnPlus.setOnClickListener(v -> changeQuantity(holder, orderItem, 1));
        holder.btnMinus.setOnClickListener(v -> changeQuantity(holder, orderItem, -1));
        holder.btnRemove.setOnClickListener(v -> {
            mCallback.onCartItemRemoved(cartItem);
            mCallback.recalculate();
        });
    }

    /**
     * Applies delta only if the result stays between the product's base quantity (1 when baseQty
     * is null) and getMaxAvailableQuantity(). With baseQty null, pressing minus at 1 gives 0,
     * which is below 1, so nothing happens. With baseQty 2 and a maximum of 5, plus at 5 gives 6
     * and is ignored.
     */
    private void changeQuantity(ViewHolder holder, OrderItem orderItem, int delta) {
        RealmTakeAwayItem product = orderItem.product;
        int quantity = orderItem.quantity + delta;
        Integer baseQty = product.getBaseQty();
        if (quantity < (baseQty != null ? baseQty : 1) || quantity > product.getMaxAvailableQuantity()) {
            return;
        }
        // Changes the OrderItem object that the CartItem refers to, so every holder of that object
        // sees the new quantity before recalculate runs.
        orderItem.quantity = quantity;
        notifyItemChanged(holder.getAdapterPosition());
        mCallback.recalculate();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Header binding uses only tvTitle and btnRemove; the other fields are read only for product
     * and subproduct rows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvPrice;
        final TextView tvQuantity;
        final TextView tvUnavailable;
        final View btnPlus;
        final View btnMinus;
        final View btnRemove;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvQuantity = view.findViewById(R.id.tvQuantity);
            tvUnavailable = view.findViewById(R.id.tvUnavailable);
            btnPlus = view.findViewById(R.id.btnPlus);
            btnMinus = view.findViewById(R.id.btnMinus);
            btnRemove = view.findViewById(R.id.btnRemove);
        }
    }
}
