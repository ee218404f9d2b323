// Stand-in for the app's server: what it keeps in memory (users and their data), and its own fixed data.
package ir.ralrenia.stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubStore {

    static final class User {
        final int id;
        final String mobile;
        String firstName;
        String lastName;
        Integer avatarFileId;
        final List<Integer> jobIds = new ArrayList<>();
        // By uuid; a deleted row stays with deleted_at set, so syncs pass the deletion on.
        final Map<String, Row> banks = new LinkedHashMap<>();
        final Map<String, Row> checkbooks = new LinkedHashMap<>();
        final Map<String, Row> checks = new LinkedHashMap<>();
        Migration migration;

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    /** A bank, checkbook or check as the app reads it (JSON names), and when it last changed. */
    static final class Row {
        final Map<String, Object> json = new LinkedHashMap<>();
        long updated;
    }

    static final class StoredFile {
        int id;
        User owner;
        String fileName;
        String name;
        String directory;
        String service;
        String description;
        byte[] data;
    }

    static final class Plan {
        final int id;
        final String name;
        final String productId;
        final String price;
        final int months;

        Plan(int id, String name, String productId, String price, int months) {
            this.id = id;
            this.name = name;
            this.productId = productId;
            this.price = price;
            this.months = months;
        }
    }

    static final class Order {
        int id;
        User user;
        Plan plan;
        String market;
        long created;
        boolean paid;
        long paidAt;
        long start;
        long end;
    }

    static final class Migration {
        int fileId;
        int polls;
    }

    final Map<String, String> otps = new HashMap<>();
    final Map<String, User> usersByMobile = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<Integer, StoredFile> files = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    int nextUserId = 1;
    int nextFileId = 1;
    int nextOrderId = 1;
    int nextCheckId = 1;

    Map<String, Object> adsPositions = emptyAds();
    final List<StubServer.AdStat> adStats = new ArrayList<>();
    Map<String, Object> versionData = version(1, false, "", "");

    static Map<String, Object> emptyAds() {
        return Wire.obj("home_banner", List.of(), "home_bottom", List.of(), "popup", List.of(), "top_bar", List.of());
    }

    static Map<String, Object> version(int code, boolean forced, String name, String description) {
        return Wire.obj(
                "code", code,
                "download_link", "https://downloads.example/dl/app_latestVersion.apk",
                "download_link_bazaar", "https://cafebazaar.ir/app/ir.ralrenia.android/",
                "download_link_myket", "https://myket.ir/app/ir.ralrenia.android",
                "download_link_google", "https://play.google.com/store/apps/details?id=ir.ralrenia.android",
                "is_forced", forced,
                "is_visible", true,
                "name", name,
                "description", description);
    }

    static final List<Plan> PLANS = List.of(
            new Plan(1, "12 months", "plan_12_month", "289000", 12),
            new Plan(2, "6 months", "plan_6_month", "159000", 6),
            new Plan(3, "1 month", "plan_1_month", "39000", 1));

    static final List<String> FEATURES = List.of("Unlimited checks", "Cloud backup", "Unlimited checkbooks", "No ads");

    static final String[] JOB_CATEGORIES = {"Trader", "Shopkeeper", "Contractor", "Manufacturer", "Employee", "Other"};

    // The banks every user has (type "default"); the app's own seed list has the same uuids.
    static final long DEFAULT_BANKS_TIME = 1704067200000L;
    static final List<Row> DEFAULT_BANKS = new ArrayList<>();

    static {
        String[][] banks = {
                {"000", "آینده", "ic_ayandeh"},
                {"001", "اقتصادنوین", "ic_eghtesad_novin"},
                {"002", "ایران زمین", "ic_iran_zamin"},
                {"003", "پارسیان", "ic_parsian"},
                {"004", "پاسارگاد", "ic_pasargad"},
                {"005", "پست بانک", "ic_postbank"},
                {"006", "تجارت", "ic_tejarat"},
                {"007", "توسعه و تعاون", "ic_tosee_taavon"},
                {"008", "توسعه صادرات ایران", "ic_tosee_saderat"},
                {"009", "خاورمیانه", "ic_khavar_mianeh"},
                {"010", "دی", "ic_dey"},
                {"011", "رفاه کارگران", "ic_refah"},
                {"012", "سامان", "ic_saman"},
                {"013", "سپه", "ic_sepah"},
                {"014", "سرمایه", "ic_sarmayeh"},
                {"015", "سینا", "ic_sina"},
                {"016", "شهر", "ic_shahr"},
                {"017", "صادرات ایران", "ic_saderat"},
                {"018", "صنعت و معدن", "ic_sanat_madan"},
                {"019", "قرض\u200cالحسنه رسالت", "ic_resalat"},
                {"020", "قرض الحسنه مهر ایران", "ic_mehr_iran"},
                {"021", "گردشگری", "ic_gardeshgari"},
                {"022", "مسکن", "ic_maskan"},
                {"023", "ملی", "ic_melli"},
                {"024", "کشاورزی", "ic_keshavarzi"},
                {"025", "ملت", "ic_mellat"},
                {"026", "کارآفرین", "ic_karafarin"},
                {"027", "مؤسسه اعتباری ملل", "ic_melall"},
                {"028", "موسسه اعتباری نور", "ic_noor"},
        };
        for (String[] bank : banks) {
            Row row = new Row();
            row.updated = DEFAULT_BANKS_TIME;
            String time = Wire.serverTime(DEFAULT_BANKS_TIME);
            row.json.putAll(Wire.obj("uuid", "550e8400-e29b-446655440" + bank[0] + "-bank-id", "name", bank[1],
                    "type", "default", "created_at", time, "deleted_at", null, "updated_at", time,
                    "pic_url", "https://api.app-host.example/image/banks/" + bank[2] + ".svg", "is_favorite", false));
            DEFAULT_BANKS.add(row);
        }
    }
}
