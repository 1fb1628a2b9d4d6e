/*
 * Holds shared integer and string constants in one object; each is a const val, so its value is
 * inlined at every use site and callers must be recompiled when it changes. Most names spell the
 * decimal value of their hex literal, for example CODE_1048576 is 0x00100000 and CODE_39321 is
 * 0x00009999.
 */
package app.constants

object AppCodes {

    const val CODE_80 = 0x00000050

    const val CODE_96 = 0x00000060

    const val CODE_112 = 0x00000070

    const val CODE_128 = 0x00000080

    const val CODE_129 = 0x00000081

    const val CODE_144 = 0x00000090

    const val CODE_145 = 0x00000091

    const val CODE_39321 = 0x00009999

    const val CODE_1048576 = 0x00100000

    const val CODE_146 = 0x00000092

    const val CODE_147 = 0x00000093

    const val CODE_148 = 0x00000094

    const val CODE_149 = 0x00000095

    const val CODE_150 = 0x00000096

    const val CODE_151 = 0x00000097

    const val CODE_152 = 0x00000098

    const val CODE_512 = 0x00000200

    const val CODE_513 = 0x00000201

    const val CODE_514 = 0x00000202

    const val CODE_515 = 0x00000203

    const val CODE_516 = 0x00000204

    const val CODE_517 = 0x00000205

    const val CODE_518 = 0x00000206

    const val CODE_519 = 0x00000207

    const val CODE_529 = 0x00000211

    const val CODE_530 = 0x00000212

    const val CODE_531 = 0x00000213

    const val STRING_CODE_1001 = "1001"

    const val CODE_NEG_1000 = -1000

    const val STRING_CODE_1002 = "1002"

    const val CODE_ZERO = 0

    const val STRING_CODE_1003 = "1003"

    const val CODE_ONE = 1

    const val STRING_CODE_1004 = "1004"

    const val CODE_TWO = 2

    const val STRING_CODE_1800 = "1800"

    const val CODE_THREE = 3

    const val STRING_CODE_1801 = "1801"

    const val CODE_FOUR = 4

    const val STRING_CODE_2000 = "2000"

    const val CODE_FIVE = 5

    const val CODE_120 = 120

    const val CODE_SIX = 6

    const val CODE_60 = 60

    /**
     * CODE_ZERO, CODE_ZERO_B and CODE_ZERO_C are all 0, and the other _B and _C variants repeat
     * values above, so a when over these constants cannot tell them apart by value.
     */
    const val CODE_ZERO_B = 0

    const val CODE_ONE_B = 1

    const val CODE_FOUR_B = 4

    const val CODE_FIVE_B = 5

    const val CODE_SIX_B = 6

    const val CODE_TWO_B = 2

    const val CODE_ONE_C = 1

    const val CODE_TWO_C = 2

    const val CODE_THREE_B = 3

    const val CODE_FOUR_C = 4

    const val CODE_FIVE_C = 5

    /**
     * Unlike its neighbours, this is a string equal to its own name rather than a numeric code.
     */
    const val CHAT_CALLING_ROOM_ID = "CHAT_CALLING_ROOM_ID"

    const val CODE_ZERO_C = 0

    const val CODE_32 = 32

    const val CODE_48 = 48

    const val CODE_64 = 64
}
