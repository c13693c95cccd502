package app.main.ui.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.binding.BaseBinderMapper;
import app.business.cart.CartBinderMapper;
import app.business.order.detail.OrderDetailBinderMapper;
import app.business.order.list.OrderBinderMapper;
import app.business.order.refund.RefundBinderMapper;
import app.binding.mapper.core.CoreBinderMapper;
import app.common.dialog.DialogBinderMapper;
import app.common.image.ImageBinderMapper;
import app.binding.layout.LayoutDataBinderMapper;
import app.common.picker.PickerBinderMapper;
import app.common.refresh.RefreshBinderMapper;
import app.common.util.UtilBinderMapper;
import app.common.web.WebBinderMapper;
import app.common.widget.list.item.ItemBinderMapper;
import app.extras.scan.core.ScanBinderMapper;
import app.main.about.AboutBinderMapper;
import app.main.account.profile.ProfileBinderMapper;
import app.main.contact.group.ContactBinderMapper;
import app.main.dashboard.stats.StatsBinderMapper;
import app.main.feedback.FeedbackBinderMapper;
import app.main.help.HelpBinderMapper;
import app.main.home.AppDataBinderMapper;
import app.main.login.LoginBinderMapper;
import app.main.media.player.PlayerBinderMapper;
import app.main.message.chat.MessageBinderMapper;
import app.main.notice.NoticeBinderMapper;
import app.main.payment.checkout.PaymentBinderMapper;
import app.main.report.daily.ReportBinderMapper;
import app.main.search.SearchBinderMapper;
import app.main.settings.SettingsBinderMapper;
import app.main.share.ShareBinderMapper;
import app.main.ui.layout.LayoutBinderMapper;
import app.binding.main.ViewBinderMapper;
import app.main.wallet.WalletBinderMapper;
import app.crypto2.Decryptor;
import app.shared.binding.SharedDataBinderMapper;
import app.support.faq.FaqBinderMapper;
import app.support.feedback.SupportFeedbackBinderMapper;
import app.support.guide.GuideBinderMapper;
import app.support.ticket.TicketBinderMapper;
import app.widgets.banner.core.view.BannerBinderMapper;
import app.widgets.calendar.base.CalendarBinderMapper;
import app.widgets.chart.bar.base.BarBinderMapper;
import app.widgets.chart.line.base.LineBinderMapper;
import app.widgets.selector.core.detail.DetailBinderMapper;
import app.widgets.selector.core.navigation.NavigationBinderMapper;
import app.widgets.selector.core.resource.ResourceBinderMapper;

/**
 * DataBinderMapper that defines no layouts of its own and delegates to
 * the mappers of all modules.
 */
public class SecondaryBinderMapper extends DataBinderMapper {

    private static final SparseIntArray INT_LAYOUT_MAP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(47);

        // App binding mappers
        mappers.add(new DataBinderMapperImpl());

        mappers.add(new CoreBinderMapper());

        mappers.add(new UtilBinderMapper());

        mappers.add(new ItemBinderMapper());

        mappers.add(new DialogBinderMapper());
        mappers.add(new WebBinderMapper());
        mappers.add(new ImageBinderMapper());
        mappers.add(new LayoutDataBinderMapper());
        mappers.add(new PickerBinderMapper());
        mappers.add(new RefreshBinderMapper());
        mappers.add(new BaseBinderMapper());
        mappers.add(new SharedDataBinderMapper());

        mappers.add(new FaqBinderMapper());
        mappers.add(new TicketBinderMapper());
        mappers.add(new GuideBinderMapper());
        mappers.add(new SupportFeedbackBinderMapper());

        mappers.add(new LineBinderMapper());
        mappers.add(new BarBinderMapper());
        mappers.add(new CalendarBinderMapper());
        mappers.add(new ResourceBinderMapper());
        mappers.add(new DetailBinderMapper());
        mappers.add(new NavigationBinderMapper());
        mappers.add(new BannerBinderMapper());

        mappers.add(new ProfileBinderMapper());
        mappers.add(new LoginBinderMapper());
        mappers.add(new AppDataBinderMapper());

        mappers.add(new StatsBinderMapper());
        mappers.add(new SettingsBinderMapper());
        mappers.add(new MessageBinderMapper());
        mappers.add(new ViewBinderMapper());
        mappers.add(new LayoutBinderMapper());
        mappers.add(new NoticeBinderMapper());

        mappers.add(new ReportBinderMapper());

        mappers.add(new PaymentBinderMapper());

        mappers.add(new WalletBinderMapper());

        mappers.add(new SearchBinderMapper());

        mappers.add(new HelpBinderMapper());

        mappers.add(new ContactBinderMapper());

        mappers.add(new ShareBinderMapper());

        mappers.add(new PlayerBinderMapper());

        mappers.add(new FeedbackBinderMapper());

        mappers.add(new AboutBinderMapper());

        mappers.add(new ScanBinderMapper());

        mappers.add(new CartBinderMapper());
        mappers.add(new OrderBinderMapper());
        mappers.add(new RefundBinderMapper());
        mappers.add(new OrderDetailBinderMapper());

        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdTable.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View view, int layoutId) {
        if (INT_LAYOUT_MAP.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(Decryptor.decrypt2(new byte[]{}, 108));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String name) {
        if (name == null) return 0;
        Integer id = LayoutIdTable.layoutIds.get(name);
        return id != null ? id : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) return null;
        if (INT_LAYOUT_MAP.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 25));
            }
        }
        return null;
    }

    public static class LayoutIdTable {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIdTable() {}
    }

    public static class BrIdTable {
        public static final SparseArray<String> brIdNames = new SparseArray<>(6);
        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 234));
            brIdNames.put(1, StringDecoder.decode(new byte[]{}, 23));
            brIdNames.put(2, Decryptor.decrypt2(new byte[]{}, 48));
            brIdNames.put(3, Decryptor.decrypt2(new byte[]{}, 117));
            brIdNames.put(4, StringDecoder.decode(new byte[]{}, 205));
            brIdNames.put(5, Decryptor.decrypt2(new byte[]{}, 29));
        }

        private BrIdTable() {}
    }
}
