/*
 * Two constant lookup tables for the avatar artwork, both keyed by raw resource id. One maps each
 * avatar to a Licence constant, and the other maps it to the HTML anchor strings that credit it.
 * As interface fields they are implicitly public, static and final, and they are built once when
 * the interface is initialised. Both maps hold the same 22 keys in the same order, so any id found
 * in one is also found in the other, and ImmutableMap keeps that insertion order when iterated.
 */
package unnamed;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.avatar.Licence;
import com.google.common.collect.ImmutableMap;

/**
 * The interface has no public modifier, so only code in this package can read the tables directly.
 */
interface AvatarCatalog {
    /**
     * Keys are autoboxed int resource ids and values are Licence constants. The builder is raw, so
     * readers get plain Objects and must cast them. build() throws on a repeated key, which would
     * fail initialisation, so each avatar may appear only once. Sixteen entries use
     * NOUNPROJ_CC3_NA, three use NOUNPROJ_CC0 and three use NOUNPROJ_PD.
     */
    ImmutableMap licences = new ImmutableMap.Builder()
        .put(R.raw.avatar_boardgame_domino, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.avatar_card_hand, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.avatar_card_suit_clubs, Licence.NOUNPROJ_PD)
        .put(R.raw.avatar_card_suit_diamonds, Licence.NOUNPROJ_CC0)
        .put(R.raw.avatar_card_suit_hearts, Licence.NOUNPROJ_CC0)
        .put(R.raw.avatar_card_suit_spade, Licence.NOUNPROJ_PD)
        .put(R.raw.avatar_chess_bishop, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.avatar_chess_king, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.avatar_chess_knight, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.avatar_chess_rook, Licence.NOUNPROJ_CC3_NA)
            .put(R.raw.avatar_dice_1, Licence.NOUNPROJ_CC3_NA)
            .put(R.raw.avatar_dice_5, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.avatar_misc_fireworks, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.avatar_misc_vidgame_atari, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.avatar_outdoor_beach_ball, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.avatar_outdoor_bike_stand, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.avatar_outdoor_bowling_ball, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.avatar_outdoor_cricket, Licence.NOUNPROJ_CC0)
        .put(R.raw.avatar_outdoor_gymnasium, Licence.NOUNPROJ_PD)
        .put(R.raw.avatar_outdoor_volleyball, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.noun_project_2660, Licence.NOUNPROJ_CC3_NA)
        .put(R.raw.noun_project_11196, Licence.NOUNPROJ_CC3_NA)
        .build();
    /**
     * Each value is an Object array of HTML anchor strings, and the first anchor always links the
     * icon title. The array length follows the licence table: every NOUNPROJ_CC3_NA entry has two
     * anchors, while the six NOUNPROJ_CC0 and NOUNPROJ_PD entries have only the title anchor.
     * Readers must therefore handle arrays of length one or two and cast each element to String.
     */
    ImmutableMap attributions = new ImmutableMap.Builder()
        .put(R.raw.avatar_boardgame_domino,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/domino/#icon-No10679\">Domino</a>",
                        "<a href=\"http://robin-ashford.example/\">Robin Ashford</a>" })
        .put(R.raw.avatar_card_hand,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/playing-cards/#icon-No7308\">Playing Cards</a>",
                        "<a href=\"http://lena-marsh.example/\">Lena Marsh</a>" })
        .put(R.raw.avatar_card_suit_clubs,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/club/#icon-No217\">Club</a>" })
        .put(R.raw.avatar_card_suit_diamonds,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/diamond/#icon-No2265\">Diamond</a>" })
        .put(R.raw.avatar_card_suit_hearts,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/heart/#icon-No2264\">Heart</a>" })
        .put(R.raw.avatar_card_suit_spade,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/spade/#icon-No232\">Spade</a>" })
        .put(R.raw.avatar_chess_bishop,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/bishop/#icon-No2194\">Bishop</a>",
                        "<a href=\"http://oliver-grant.example/\">Oliver Grant</a>" })
        .put(R.raw.avatar_chess_king,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/king/#icon-No2195\">King</a>",
                        "<a href=\"http://oliver-grant.example/\">Oliver Grant</a>" })
        .put(R.raw.avatar_chess_knight,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/knight/#icon-No11528\">Knight</a>",
                        "<a href=\"http://nora-bell.example/\">Nora Bell</a>" })
        .put(R.raw.avatar_chess_rook,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/chess/#icon-No1403\">Chess</a>",
                        "<a href=\"http://felix-hart.example/\">Felix Hart</a>" })
        .put(R.raw.avatar_dice_1,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/dice/#icon-No10543\">Dice</a>",
                        "<a href=\"http://sam-rivers.example/\">Sam Rivers</a>" })
        .put(R.raw.avatar_dice_5,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/dice/#icon-No10541\">Dice</a>",
                        "<a href=\"http://sam-rivers.example/\">Sam Rivers</a>" })
        .put(R.raw.avatar_misc_fireworks,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/fireworks/#icon-No1455\">Fireworks</a>",
                        "<a href=\"http://ivy-lane.example/\">Ivy Lane</a>" })
        .put(R.raw.avatar_misc_vidgame_atari,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/video-game-controller/#icon-No1052\">Video Game Controller</a>",
                        "<a href=\"http://hugo-park.example/\">Hugo Park</a>" })
        .put(R.raw.avatar_outdoor_beach_ball,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/beach-ball/#icon-No2018\">Beach Ball</a>",
                        "<a href=\"http://tara-wells.example/\">Tara Wells</a>" })
        .put(R.raw.avatar_outdoor_bike_stand,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/bike-stand/#icon-No1888\">Bike Stand</a>",
                        "<a href=\"http://dario-vega.example/\">Dario Vega</a>" })
        .put(R.raw.avatar_outdoor_bowling_ball,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/bowling-ball/#icon-No10526\">Bowling Ball</a>",
                        "<a href=\"http://sam-rivers.example/\">Sam Rivers</a>" })
        .put(R.raw.avatar_outdoor_cricket,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/cricket/#icon-No5360\">Cricket</a>" })
        .put(R.raw.avatar_outdoor_gymnasium,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/gymnasium/#icon-No736\">Gymnasium</a>" })
        .put(R.raw.avatar_outdoor_volleyball,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/volleyball/#icon-No3526\">Volleyball</a>",
                        "<a href=\"http://pavel-stone.example/\">Pavel Stone</a>" })
        .put(R.raw.noun_project_2660,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/sun/#icon-No2660\">Sun</a>",
                        "<a href=\"http://eli-brooks.example/\">Eli Brooks</a>" })
        .put(R.raw.noun_project_11196,
                new Object[]{ "<a href=\"http://thenounproject.com/noun/stopwatch/#icon-No11196\">Stopwatch</a>",
                        "<a href=\"http://mia-ford.example/\">Mia Ford</a>" })
        .build();
}
