package carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldavex.norvano.R;
import com.me.common.view.vp.CarouselViewAdapter;
import com.me.module.main.profile.store.bean.ProductBean;
import com.me.module.main.profile.store.helper.VoucherLayoutHelper;

import java.util.List;

/**
 * Pages of the store's hot-deal carousel: one product row per page, bound as the voucher rows are.
 */
public class ProductCarouselAdapter implements CarouselViewAdapter {
    private final Context context;
    private final List<ProductBean.Product> products;

    public ProductCarouselAdapter(Context context, List<ProductBean.Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public View createView(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, container, false);
        new VoucherLayoutHelper(context, view.findViewById(R.id.layout_product)).bindProduct(products.get(position));
        return view;
    }
}
