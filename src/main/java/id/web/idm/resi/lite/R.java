package id.web.idm.resi.lite;

/**
 * Class chứa các tài nguyên được tự động tạo ra từ file nguồn (res). Các tài nguyên được nhóm lại
 * theo loại, giúp dễ dàng truy cập và quản lý trong toàn bộ ứng dụng.
 */
public final class R {
  private R() {}

  /** Chứa ID của các thành phần giao diện (Views) trong file XML. */
  public static final class id {
    private id() {}

    public static int actKurir = 2131230768;
    public static int adView = 2131230788;
    public static int btnCekResi = 2131230817;
    public static int btnScan = 2131230818;
    public static int btnTheme = 2131230819;
    public static int contentCard = 2131230843;
    public static int descriptionTextView = 2131230860;
    public static int etNomorResi = 2131230893;
    public static int footerLinkTextView = 2131230910;
    public static int infoTextView = 2131230936;
    public static int logoImageView = 2131230954;
    public static int progressBar = 2131231064;
    public static int textInputLayout = 2131231152;
    public static int tilKurir = 2131231166;
    public static int tvRiwayat = 2131231186;
    public static int tvStatus = 2131231187;
  }

  /** Chứa ID của các layout (bố cục) XML. */
  public static final class layout {
    private layout() {}

    public static int activity_main = 2131427356;
    public static int spinner_dropdown_item_custom = 2131427439;
    public static int spinner_item_custom = 2131427440;
  }

  /** Chứa ID của các hình ảnh (drawable). */
  public static final class drawable {
    private drawable() {}

    public static int ic_dark_mode_24 = 2131165352;
    public static int ic_launcher_background = 2131165354;
    public static int ic_launcher_foreground = 2131165355;
    public static int ic_light_mode_24 = 2131165356;
    public static int logo_saya = 2131165366;
    public static int logo_saya_background = 2131165367;
  }

  /** Chứa ID của các chuỗi ký tự (string). */
  public static final class string {
    private string() {}

    public static int app_description = 2131689500;
    public static int app_name = 2131689501;
    public static int check_button_text = 2131689519;
    public static int courier_hint = 2131689540;
    public static int empty_tracking_number_warning = 2131689541;
    public static int footer_link_text = 2131689550;
    public static int info_text = 2131689553;
    public static int logo_url = 2131689555;
    public static int no_history_found = 2131689659;
    public static int searching_other_couriers = 2131689684;
    public static int status_placeholder = 2131689690;
    public static int theme_switch_label = 2131689691;
    public static int theme_switch_label_dark = 2131689692;
    public static int theme_switch_label_light = 2131689693;
    public static int tracking_number_hint = 2131689694;
  }

  /** Chứa ID của các màu sắc (color). */
  public static final class color {
    private color() {}

    public static int colorBackground = 2131034163;
    public static int colorOnPrimary = 2131034164;
    public static int colorPrimary = 2131034165;
    public static int colorPrimaryVariant = 2131034166;
    public static int colorSurface = 2131034167;
    public static int textColorPrimary = 2131034903;
    public static int textPrimary = 2131034904;
    public static int white = 2131034907;
  }

  /** Chứa ID của các biểu tượng (mipmap). */
  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;
    public static int ic_launcher_foreground = 2131558401;
    public static int ic_launcher_round = 2131558402;
    public static int logo_saya = 2131558403;
    public static int logo_saya_foreground = 2131558404;
    public static int logo_saya_round = 2131558405;
  }

  /** Chứa ID của các định nghĩa kiểu (style). */
  public static final class style {
    private style() {}

    public static int Theme_CekResiIDMLite = 2131755553;
  }

  /** Chứa ID của các file cấu hình XML. */
  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131886080;
    public static int data_extraction_rules = 2131886081;
  }
}
