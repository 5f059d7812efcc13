/*
 * Lists every marker state the map can show and ties each one to a drawable resource id. Every
 * constant overrides the abstract icon(), so callers such as IconManager.getIco look up the image
 * with typeMarker.icon() and need no separate table. Each station kind comes in a group of eight
 * constants: base, SELECT, RECOMMENDED, RECOMMENDED_SELECT, DISABLED, DISABLED_SELECT, TRK and
 * TRK_SELECT. The cluster markers come last.
 */
package ru.evdenia.yandexMapUtils.map.model

import ru.evdenia.mobileapp.R

/**
 * Declaration order sets each constant's ordinal and the order of values(), so inserting or moving
 * constants shifts both for any code that relies on them.
 */
enum class TypeMarker {
    GAZ {
        override fun icon() = R.drawable.map_gaz_marker
    },
    GAZ_SELECT {
        override fun icon() = R.drawable.map_gaz_select_marker
    },

    GAZ_RECOMMENDED {
        override fun icon() = R.drawable.map_gaz_recommended_marker
    },
    GAZ_RECOMMENDED_SELECT {
        override fun icon() = R.drawable.map_gaz_recommended_select_marker
    },

    GAZ_DISABLED {
        override fun icon() = R.drawable.map_gaz_disabled
    },
    GAZ_DISABLED_SELECT {
        override fun icon() = R.drawable.map_gaz_disabled_select
    },

    /**
     * TRK variants point at the *_ppr_* drawables and have only a plain state and a SELECT state.
     */
    TRK_GAZ {
        override fun icon() = R.drawable.map_gaz_ppr_marker
    },
    TRK_GAZ_SELECT {
        override fun icon() = R.drawable.map_gaz_ppr_select_marker
    },



    /**
     * The FUEL constants use the map_azs_* drawables, not map_fuel_*, so look for azs when adding
     * a resource.
     */
    FUEL {
        override fun icon() = R.drawable.map_azs_marker
    },
    FUEL_SELECT {
        override fun icon() = R.drawable.map_azs_select_marker
    },

    FUEL_DISABLED {
        override fun icon() = R.drawable.map_azs_disabled
    },
    FUEL_DISABLED_SELECT {
        override fun icon() = R.drawable.map_azs_select_disabled
    },

    FUEL_RECOMMENDED {
        override fun icon() = R.drawable.map_azs_recommended_marker
    },
    FUEL_RECOMMENDED_SELECT {
        override fun icon() = R.drawable.map_azs_recommended_select_marker
    },

    TRK_FUEL {
        override fun icon() = R.drawable.map_azs_ppr_marker
    },
    TRK_FUEL_SELECT {
        override fun icon() = R.drawable.map_azs_ppr_select_marker
    },



    WASH {
        override fun icon() = R.drawable.map_wash_marker
    },
    WASH_SELECT {
        override fun icon() = R.drawable.map_wash_select_marker
    },

    WASH_DISABLED {
        override fun icon() = R.drawable.map_wash_disabled
    },
    WASH_DISABLED_SELECT {
        override fun icon() = R.drawable.map_wash_disabled_select
    },

    WASH_RECOMMENDED {
        override fun icon() = R.drawable.map_wash_recommended_marker
    },
    WASH_RECOMMENDED_SELECT {
        override fun icon() = R.drawable.map_wash_recommended_select_marker
    },

    TRK_WASH {
        override fun icon() = R.drawable.map_wash_ppr_marker
    },
    TRK_WASH_SELECT {
        override fun icon() = R.drawable.map_wash_ppr_select_marker
    },



    TIRE {
        override fun icon() = R.drawable.map_tire_marker
    },
    TIRE_SELECT {
        override fun icon() = R.drawable.map_tire_select_marker
    },

    TIRE_DISABLED {
        override fun icon() = R.drawable.map_tire_disabled
    },
    TIRE_DISABLED_SELECT {
        // Returns the same drawable as TIRE_DISABLED, so a selected disabled tire marker looks the
        // same as an unselected one. getIco also draws it at resource size.
        override fun icon() = R.drawable.map_tire_disabled
    },

    TIRE_RECOMMENDED {
        override fun icon() = R.drawable.map_tire_recommended_marker
    },
    TIRE_RECOMMENDED_SELECT {
        override fun icon() = R.drawable.map_tire_recommended_select_marker
    },

    TRK_TIRE {
        override fun icon() = R.drawable.map_tire_ppr_marker
    },
    TRK_TIRE_SELECT {
        override fun icon() = R.drawable.map_tire_ppr_select_marker
    },



    /**
     * Combo groups repeat the same eight states. getIco enlarges their SELECT, RECOMMENDED_SELECT
     * and TRK SELECT variants the same way it enlarges those of single services.
     */
    AZS_WASH_COMBO {
        override fun icon() = R.drawable.map_azs_wash_combo_marker
    },
    AZS_WASH_COMBO_SELECT {
        override fun icon() = R.drawable.map_azs_wash_combo_select_marker
    },

    AZS_WASH_COMBO_DISABLED {
        override fun icon() = R.drawable.map_azs_wash_combo_disabled
    },
    AZS_WASH_COMBO_DISABLED_SELECT {
        override fun icon() = R.drawable.map_azs_wash_combo_disabled_select
    },

    AZS_WASH_COMBO_RECOMMENDED {
        override fun icon() = R.drawable.map_azs_wash_combo_recommended_marker
    },
    AZS_WASH_COMBO_RECOMMENDED_SELECT {
        override fun icon() = R.drawable.map_azs_wash_combo_recommended_select_marker
    },

    TRK_AZS_WASH_COMBO {
        override fun icon() = R.drawable.map_azs_wash_combo_ppr_marker
    },
    TRK_AZS_WASH_COMBO_SELECT {
        override fun icon() = R.drawable.map_azs_wash_combo_ppr_select_marker
    },

    AZS_TIRE_COMBO {
        override fun icon() = R.drawable.map_azs_tire_combo_marker
    },
    AZS_TIRE_COMBO_SELECT {
        override fun icon() = R.drawable.map_azs_tire_combo_select_marker
    },

    AZS_TIRE_COMBO_DISABLED {
        override fun icon() = R.drawable.map_azs_tire_combo_disabled
    },
    AZS_TIRE_COMBO_DISABLED_SELECT {
        // Shares map_azs_tire_combo_disabled with AZS_TIRE_COMBO_DISABLED, so this state looks the
        // same whether or not it is selected.
        override fun icon() = R.drawable.map_azs_tire_combo_disabled
    },

    AZS_TIRE_COMBO_RECOMMENDED {
        override fun icon() = R.drawable.map_azs_tire_combo_recommended_marker
    },
    AZS_TIRE_COMBO_RECOMMENDED_SELECT {
        override fun icon() = R.drawable.map_azs_tire_combo_recommended_select_marker
    },

    TRK_AZS_TIRE_COMBO {
        override fun icon() = R.drawable.map_azs_tire_combo_ppr_marker
    },
    TRK_AZS_TIRE_COMBO_SELECT {
        override fun icon() = R.drawable.map_azs_tire_combo_ppr_select_marker
    },



    /**
     * Cluster markers have no SELECT variants, so getIco always loads them at resource size.
     */
    CLUSTER {
        override fun icon() = R.drawable.map_cluster_marker
    },

    /**
     * Uses the same drawable as TRK_CLUSTER, so these two states look alike on the map.
     */
    CLUSTER_RECOMMENDED {
        override fun icon() = R.drawable.map_ppr_pay_cluster_marker
    },

    CLUSTER_DISABLED {
        override fun icon() = R.drawable.map_cluster_disabled
    },

    TRK_CLUSTER {
        override fun icon() = R.drawable.map_ppr_pay_cluster_marker
    };

    /**
     * Returns an R.drawable id. IconManager passes it either to ImageProvider.fromResource or to
     * BitmapFactory through bigImage.
     */
    abstract fun icon(): Int
}
