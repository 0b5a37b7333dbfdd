/*
 * Holds fixed int data and no behavior: 396 index constants and 143 int arrays of ids, all set
 * when the class is initialized. Each array is a set of ids. Each index constant is a zero-based
 * position into one such array, so an index only means something next to the array it was counted
 * against. No field here links an index to its array; that pairing has to be kept by whatever code
 * reads both. Because the class is abstract, it is not instantiated directly, and its members are
 * reached statically.
 */
package app.res.attrs;

/**
 * Attribute id arrays for styled views, and the position of each attribute
 * within its array.
 */
public abstract class StyleableAttrs {
	
	/**
	 * Each ATTR_INDEX value is a zero-based slot number, not an id. These are constant-initialized
	 * static finals, so Java copies the value into every class that reads it when that class is
	 * compiled. Changing a number here has no effect on such a reader until it is recompiled. For
	 * example, slot 12 of STYLEABLE_1 holds 2130969075. STYLEABLE_11 has only 9 entries, so slot
	 * 12 is past its end and reading it throws ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTR_INDEX_1 = 12;
	/**
	 * A slot of 35 needs an array with at least 36 entries. STYLEABLE_102 has exactly 36, so 35 is
	 * its last slot. STYLEABLE_1 has 29, so there the same number is out of range.
	 */
	public static final int ATTR_INDEX_2 = 35;
	public static final int ATTR_INDEX_3 = 15;
	/**
	 * Equal values in two constants, as here and on the next line, are expected. Each one counts
	 * from the start of its own array, so the two can pick different ids.
	 */
	public static final int ATTR_INDEX_4 = 1;
	public static final int ATTR_INDEX_5 = 1;
	public static final int ATTR_INDEX_6 = 4;
	/**
	 * A slot of 40 needs an array with at least 41 entries. STYLEABLE_30 has 42 entries, so 40 and
	 * 41 both fall inside it, with 41 being its last slot.
	 */
	public static final int ATTR_INDEX_7 = 40;
	public static final int ATTR_INDEX_8 = 13;
	public static final int ATTR_INDEX_9 = 36;
	public static final int ATTR_INDEX_10 = 16;
	/**
	 * Zero picks the first entry and is valid for any non-empty array. STYLEABLE_4 and
	 * STYLEABLE_14 are empty, so even slot 0 fails on them.
	 */
	public static final int ATTR_INDEX_11 = 0;
	public static final int ATTR_INDEX_12 = 2;
	public static final int ATTR_INDEX_13 = 2;
	public static final int ATTR_INDEX_14 = 5;
	public static final int ATTR_INDEX_15 = 41;
	public static final int ATTR_INDEX_16 = 14;
	public static final int ATTR_INDEX_17 = 37;
	public static final int ATTR_INDEX_18 = 0;
	/**
	 * The suffix in a constant's name does not follow its value. Neighbouring names jump, as from
	 * 0 to 19 to 1 across these lines, so a value cannot be inferred from its position in this
	 * list.
	 */
	public static final int ATTR_INDEX_19 = 19;
	public static final int ATTR_INDEX_20 = 1;
	public static final int ATTR_INDEX_21 = 3;
	public static final int ATTR_INDEX_22 = 3;
	public static final int ATTR_INDEX_23 = 6;
	public static final int ATTR_INDEX_24 = 42;
	public static final int ATTR_INDEX_25 = 15;
	public static final int ATTR_INDEX_26 = 39;
	public static final int ATTR_INDEX_27 = 1;
	public static final int ATTR_INDEX_28 = 20;
	public static final int ATTR_INDEX_29 = 2;
	public static final int ATTR_INDEX_30 = 4;
	public static final int ATTR_INDEX_31 = 4;
	public static final int ATTR_INDEX_32 = 7;
	public static final int ATTR_INDEX_33 = 43;
	public static final int ATTR_INDEX_34 = 16;
	/**
	 * The values 40, 41 and 42 appear under several names in this list. Any array they are used
	 * with must hold at least 43 entries for 42 to be in range.
	 */
	public static final int ATTR_INDEX_35 = 40;
	public static final int ATTR_INDEX_36 = 2;
	public static final int ATTR_INDEX_37 = 21;
	public static final int ATTR_INDEX_38 = 5;
	public static final int ATTR_INDEX_39 = 5;
	public static final int ATTR_INDEX_40 = 8;
	public static final int ATTR_INDEX_41 = 44;
	public static final int ATTR_INDEX_42 = 17;
	public static final int ATTR_INDEX_43 = 41;
	public static final int ATTR_INDEX_44 = 0;
	public static final int ATTR_INDEX_45 = 6;
	public static final int ATTR_INDEX_46 = 6;
	public static final int ATTR_INDEX_47 = 9;
	public static final int ATTR_INDEX_48 = 45;
	public static final int ATTR_INDEX_49 = 0;
	public static final int ATTR_INDEX_50 = 18;
	public static final int ATTR_INDEX_51 = 0;
	public static final int ATTR_INDEX_52 = 1;
	public static final int ATTR_INDEX_53 = 7;
	public static final int ATTR_INDEX_54 = 7;
	public static final int ATTR_INDEX_55 = 10;
	public static final int ATTR_INDEX_56 = 46;
	public static final int ATTR_INDEX_57 = 1;
	public static final int ATTR_INDEX_58 = 19;
	public static final int ATTR_INDEX_59 = 1;
	public static final int ATTR_INDEX_60 = 2;
	public static final int ATTR_INDEX_61 = 8;
	public static final int ATTR_INDEX_62 = 8;
	/**
	 * Twelve is a valid slot only in arrays of 13 or more entries. For example, STYLEABLE_27 has
	 * exactly 13 entries, so 12 is its last slot and points at 2130968981.
	 */
	public static final int ATTR_INDEX_63 = 12;
	public static final int ATTR_INDEX_64 = 47;
	public static final int ATTR_INDEX_65 = 2;
	public static final int ATTR_INDEX_66 = 20;
	public static final int ATTR_INDEX_67 = 2;
	public static final int ATTR_INDEX_68 = 9;
	public static final int ATTR_INDEX_69 = 9;
	public static final int ATTR_INDEX_70 = 14;
	public static final int ATTR_INDEX_71 = 48;
	public static final int ATTR_INDEX_72 = 3;
	public static final int ATTR_INDEX_73 = 21;
	public static final int ATTR_INDEX_74 = 0;
	public static final int ATTR_INDEX_75 = 3;
	public static final int ATTR_INDEX_76 = 0;
	public static final int ATTR_INDEX_77 = 10;
	public static final int ATTR_INDEX_78 = 49;
	public static final int ATTR_INDEX_79 = 4;
	public static final int ATTR_INDEX_80 = 23;
	public static final int ATTR_INDEX_81 = 1;
	public static final int ATTR_INDEX_82 = 1;
	public static final int ATTR_INDEX_83 = 11;
	public static final int ATTR_INDEX_84 = 0;
	public static final int ATTR_INDEX_85 = 0;
	public static final int ATTR_INDEX_86 = 50;
	public static final int ATTR_INDEX_87 = 5;
	public static final int ATTR_INDEX_88 = 1;
	public static final int ATTR_INDEX_89 = 2;
	public static final int ATTR_INDEX_90 = 12;
	/**
	 * None of the 396 constants is negative, so every one of them is at least a possible array
	 * position. Whether it is in range depends only on the length of the array it is paired with.
	 */
	public static final int ATTR_INDEX_91 = 1;
	public static final int ATTR_INDEX_92 = 51;
	public static final int ATTR_INDEX_93 = 6;
	public static final int ATTR_INDEX_94 = 0;
	public static final int ATTR_INDEX_95 = 2;
	public static final int ATTR_INDEX_96 = 13;
	public static final int ATTR_INDEX_97 = 2;
	public static final int ATTR_INDEX_98 = 0;
	public static final int ATTR_INDEX_99 = 52;
	public static final int ATTR_INDEX_100 = 7;
	public static final int ATTR_INDEX_101 = 1;
	public static final int ATTR_INDEX_102 = 3;
	public static final int ATTR_INDEX_103 = 0;
	public static final int ATTR_INDEX_104 = 14;
	public static final int ATTR_INDEX_105 = 3;
	public static final int ATTR_INDEX_106 = 1;
	public static final int ATTR_INDEX_107 = 53;
	public static final int ATTR_INDEX_108 = 8;
	public static final int ATTR_INDEX_109 = 2;
	public static final int ATTR_INDEX_110 = 4;
	public static final int ATTR_INDEX_111 = 1;
	public static final int ATTR_INDEX_112 = 15;
	public static final int ATTR_INDEX_113 = 4;
	public static final int ATTR_INDEX_114 = 2;
	public static final int ATTR_INDEX_115 = 54;
	public static final int ATTR_INDEX_116 = 9;
	public static final int ATTR_INDEX_117 = 0;
	public static final int ATTR_INDEX_118 = 5;
	public static final int ATTR_INDEX_119 = 2;
	public static final int ATTR_INDEX_120 = 16;
	public static final int ATTR_INDEX_121 = 5;
	public static final int ATTR_INDEX_122 = 3;
	public static final int ATTR_INDEX_123 = 55;
	public static final int ATTR_INDEX_124 = 10;
	public static final int ATTR_INDEX_125 = 7;
	public static final int ATTR_INDEX_126 = 3;
	public static final int ATTR_INDEX_127 = 17;
	public static final int ATTR_INDEX_128 = 6;
	public static final int ATTR_INDEX_129 = 4;
	public static final int ATTR_INDEX_130 = 56;
	public static final int ATTR_INDEX_131 = 11;
	public static final int ATTR_INDEX_132 = 8;
	public static final int ATTR_INDEX_133 = 4;
	public static final int ATTR_INDEX_134 = 18;
	public static final int ATTR_INDEX_135 = 9;
	public static final int ATTR_INDEX_136 = 5;
	public static final int ATTR_INDEX_137 = 57;
	public static final int ATTR_INDEX_138 = 12;
	public static final int ATTR_INDEX_139 = 0;
	public static final int ATTR_INDEX_140 = 9;
	public static final int ATTR_INDEX_141 = 19;
	public static final int ATTR_INDEX_142 = 10;
	public static final int ATTR_INDEX_143 = 6;
	public static final int ATTR_INDEX_144 = 58;
	public static final int ATTR_INDEX_145 = 13;
	public static final int ATTR_INDEX_146 = 1;
	public static final int ATTR_INDEX_147 = 10;
	public static final int ATTR_INDEX_148 = 20;
	public static final int ATTR_INDEX_149 = 7;
	public static final int ATTR_INDEX_150 = 59;
	public static final int ATTR_INDEX_151 = 14;
	public static final int ATTR_INDEX_152 = 3;
	public static final int ATTR_INDEX_153 = 21;
	public static final int ATTR_INDEX_154 = 2;
	public static final int ATTR_INDEX_155 = 8;
	public static final int ATTR_INDEX_156 = 60;
	public static final int ATTR_INDEX_157 = 15;
	public static final int ATTR_INDEX_158 = 4;
	public static final int ATTR_INDEX_159 = 0;
	public static final int ATTR_INDEX_160 = 22;
	public static final int ATTR_INDEX_161 = 3;
	public static final int ATTR_INDEX_162 = 9;
	public static final int ATTR_INDEX_163 = 61;
	public static final int ATTR_INDEX_164 = 16;
	public static final int ATTR_INDEX_165 = 5;
	public static final int ATTR_INDEX_166 = 0;
	public static final int ATTR_INDEX_167 = 1;
	public static final int ATTR_INDEX_168 = 23;
	public static final int ATTR_INDEX_169 = 4;
	public static final int ATTR_INDEX_170 = 10;
	/**
	 * The jump from 61 to 64 between nearby names is not a gap in any array. Each value is
	 * independent and is checked only against its own array's length.
	 */
	public static final int ATTR_INDEX_171 = 64;
	public static final int ATTR_INDEX_172 = 17;
	public static final int ATTR_INDEX_173 = 6;
	public static final int ATTR_INDEX_174 = 1;
	public static final int ATTR_INDEX_175 = 2;
	public static final int ATTR_INDEX_176 = 24;
	public static final int ATTR_INDEX_177 = 5;
	public static final int ATTR_INDEX_178 = 11;
	public static final int ATTR_INDEX_179 = 65;
	public static final int ATTR_INDEX_180 = 18;
	public static final int ATTR_INDEX_181 = 7;
	public static final int ATTR_INDEX_182 = 2;
	public static final int ATTR_INDEX_183 = 3;
	public static final int ATTR_INDEX_184 = 25;
	public static final int ATTR_INDEX_185 = 6;
	public static final int ATTR_INDEX_186 = 12;
	public static final int ATTR_INDEX_187 = 66;
	public static final int ATTR_INDEX_188 = 19;
	public static final int ATTR_INDEX_189 = 8;
	public static final int ATTR_INDEX_190 = 3;
	public static final int ATTR_INDEX_191 = 4;
	public static final int ATTR_INDEX_192 = 26;
	public static final int ATTR_INDEX_193 = 13;
	public static final int ATTR_INDEX_194 = 67;
	public static final int ATTR_INDEX_195 = 20;
	public static final int ATTR_INDEX_196 = 9;
	public static final int ATTR_INDEX_197 = 4;
	public static final int ATTR_INDEX_198 = 5;
	public static final int ATTR_INDEX_199 = 27;
	public static final int ATTR_INDEX_200 = 14;
	public static final int ATTR_INDEX_201 = 68;
	public static final int ATTR_INDEX_202 = 21;
	public static final int ATTR_INDEX_203 = 10;
	public static final int ATTR_INDEX_204 = 6;
	public static final int ATTR_INDEX_205 = 28;
	public static final int ATTR_INDEX_206 = 15;
	public static final int ATTR_INDEX_207 = 69;
	public static final int ATTR_INDEX_208 = 22;
	public static final int ATTR_INDEX_209 = 11;
	public static final int ATTR_INDEX_210 = 7;
	public static final int ATTR_INDEX_211 = 0;
	public static final int ATTR_INDEX_212 = 31;
	public static final int ATTR_INDEX_213 = 0;
	public static final int ATTR_INDEX_214 = 16;
	public static final int ATTR_INDEX_215 = 70;
	public static final int ATTR_INDEX_216 = 23;
	public static final int ATTR_INDEX_217 = 12;
	public static final int ATTR_INDEX_218 = 0;
	public static final int ATTR_INDEX_219 = 8;
	public static final int ATTR_INDEX_220 = 1;
	public static final int ATTR_INDEX_221 = 32;
	public static final int ATTR_INDEX_222 = 1;
	public static final int ATTR_INDEX_223 = 17;
	public static final int ATTR_INDEX_224 = 71;
	public static final int ATTR_INDEX_225 = 24;
	public static final int ATTR_INDEX_226 = 13;
	public static final int ATTR_INDEX_227 = 0;
	public static final int ATTR_INDEX_228 = 1;
	public static final int ATTR_INDEX_229 = 9;
	public static final int ATTR_INDEX_230 = 2;
	public static final int ATTR_INDEX_231 = 33;
	public static final int ATTR_INDEX_232 = 2;
	public static final int ATTR_INDEX_233 = 18;
	public static final int ATTR_INDEX_234 = 72;
	public static final int ATTR_INDEX_235 = 25;
	public static final int ATTR_INDEX_236 = 14;
	public static final int ATTR_INDEX_237 = 1;
	public static final int ATTR_INDEX_238 = 2;
	public static final int ATTR_INDEX_239 = 3;
	public static final int ATTR_INDEX_240 = 34;
	public static final int ATTR_INDEX_241 = 3;
	public static final int ATTR_INDEX_242 = 19;
	/**
	 * Seventy-three is the largest value among all the index constants, so it needs an array of at
	 * least 74 entries. STYLEABLE_133 holds exactly 74, making 73 its last valid slot.
	 * STYLEABLE_67 holds 76, and STYLEABLE_19 holds 127.
	 */
	public static final int ATTR_INDEX_243 = 73;
	public static final int ATTR_INDEX_244 = 26;
	public static final int ATTR_INDEX_245 = 15;
	public static final int ATTR_INDEX_246 = 3;
	public static final int ATTR_INDEX_247 = 4;
	public static final int ATTR_INDEX_248 = 35;
	public static final int ATTR_INDEX_249 = 4;
	public static final int ATTR_INDEX_250 = 20;
	public static final int ATTR_INDEX_251 = 16;
	public static final int ATTR_INDEX_252 = 0;
	/**
	 * Several small values such as 0, 1 and 4 repeat many times in this part of the list. A repeat
	 * is not a conflict, because each value is resolved against the array its reader pairs it
	 * with.
	 */
	public static final int ATTR_INDEX_253 = 4;
	public static final int ATTR_INDEX_254 = 0;
	public static final int ATTR_INDEX_255 = 5;
	public static final int ATTR_INDEX_256 = 21;
	public static final int ATTR_INDEX_257 = 0;
	public static final int ATTR_INDEX_258 = 17;
	public static final int ATTR_INDEX_259 = 1;
	public static final int ATTR_INDEX_260 = 5;
	public static final int ATTR_INDEX_261 = 1;
	public static final int ATTR_INDEX_262 = 0;
	public static final int ATTR_INDEX_263 = 6;
	public static final int ATTR_INDEX_264 = 22;
	public static final int ATTR_INDEX_265 = 1;
	public static final int ATTR_INDEX_266 = 18;
	public static final int ATTR_INDEX_267 = 2;
	public static final int ATTR_INDEX_268 = 6;
	public static final int ATTR_INDEX_269 = 2;
	public static final int ATTR_INDEX_270 = 1;
	public static final int ATTR_INDEX_271 = 7;
	public static final int ATTR_INDEX_272 = 23;
	public static final int ATTR_INDEX_273 = 2;
	public static final int ATTR_INDEX_274 = 0;
	public static final int ATTR_INDEX_275 = 19;
	public static final int ATTR_INDEX_276 = 3;
	public static final int ATTR_INDEX_277 = 3;
	public static final int ATTR_INDEX_278 = 2;
	public static final int ATTR_INDEX_279 = 8;
	public static final int ATTR_INDEX_280 = 24;
	public static final int ATTR_INDEX_281 = 0;
	public static final int ATTR_INDEX_282 = 1;
	public static final int ATTR_INDEX_283 = 20;
	public static final int ATTR_INDEX_284 = 4;
	public static final int ATTR_INDEX_285 = 0;
	public static final int ATTR_INDEX_286 = 4;
	public static final int ATTR_INDEX_287 = 3;
	public static final int ATTR_INDEX_288 = 9;
	public static final int ATTR_INDEX_289 = 25;
	public static final int ATTR_INDEX_290 = 1;
	public static final int ATTR_INDEX_291 = 2;
	public static final int ATTR_INDEX_292 = 21;
	public static final int ATTR_INDEX_293 = 5;
	public static final int ATTR_INDEX_294 = 1;
	public static final int ATTR_INDEX_295 = 6;
	public static final int ATTR_INDEX_296 = 4;
	public static final int ATTR_INDEX_297 = 26;
	public static final int ATTR_INDEX_298 = 2;
	public static final int ATTR_INDEX_299 = 22;
	public static final int ATTR_INDEX_300 = 6;
	public static final int ATTR_INDEX_301 = 2;
	public static final int ATTR_INDEX_302 = 7;
	public static final int ATTR_INDEX_303 = 5;
	public static final int ATTR_INDEX_304 = 0;
	public static final int ATTR_INDEX_305 = 27;
	public static final int ATTR_INDEX_306 = 3;
	public static final int ATTR_INDEX_307 = 0;
	public static final int ATTR_INDEX_308 = 23;
	public static final int ATTR_INDEX_309 = 7;
	public static final int ATTR_INDEX_310 = 3;
	public static final int ATTR_INDEX_311 = 8;
	public static final int ATTR_INDEX_312 = 6;
	public static final int ATTR_INDEX_313 = 28;
	public static final int ATTR_INDEX_314 = 4;
	public static final int ATTR_INDEX_315 = 1;
	public static final int ATTR_INDEX_316 = 24;
	public static final int ATTR_INDEX_317 = 28;
	public static final int ATTR_INDEX_318 = 4;
	public static final int ATTR_INDEX_319 = 9;
	public static final int ATTR_INDEX_320 = 7;
	public static final int ATTR_INDEX_321 = 29;
	public static final int ATTR_INDEX_322 = 5;
	public static final int ATTR_INDEX_323 = 2;
	public static final int ATTR_INDEX_324 = 25;
	public static final int ATTR_INDEX_325 = 29;
	public static final int ATTR_INDEX_326 = 5;
	public static final int ATTR_INDEX_327 = 10;
	public static final int ATTR_INDEX_328 = 8;
	public static final int ATTR_INDEX_329 = 30;
	public static final int ATTR_INDEX_330 = 6;
	public static final int ATTR_INDEX_331 = 3;
	public static final int ATTR_INDEX_332 = 26;
	public static final int ATTR_INDEX_333 = 30;
	public static final int ATTR_INDEX_334 = 6;
	public static final int ATTR_INDEX_335 = 9;
	public static final int ATTR_INDEX_336 = 0;
	public static final int ATTR_INDEX_337 = 31;
	public static final int ATTR_INDEX_338 = 7;
	public static final int ATTR_INDEX_339 = 4;
	public static final int ATTR_INDEX_340 = 27;
	public static final int ATTR_INDEX_341 = 31;
	public static final int ATTR_INDEX_342 = 7;
	public static final int ATTR_INDEX_343 = 10;
	public static final int ATTR_INDEX_344 = 32;
	public static final int ATTR_INDEX_345 = 8;
	public static final int ATTR_INDEX_346 = 5;
	public static final int ATTR_INDEX_347 = 28;
	public static final int ATTR_INDEX_348 = 32;
	public static final int ATTR_INDEX_349 = 8;
	public static final int ATTR_INDEX_350 = 11;
	public static final int ATTR_INDEX_351 = 0;
	public static final int ATTR_INDEX_352 = 33;
	public static final int ATTR_INDEX_353 = 6;
	public static final int ATTR_INDEX_354 = 29;
	public static final int ATTR_INDEX_355 = 35;
	public static final int ATTR_INDEX_356 = 9;
	public static final int ATTR_INDEX_357 = 0;
	public static final int ATTR_INDEX_358 = 12;
	public static final int ATTR_INDEX_359 = 34;
	public static final int ATTR_INDEX_360 = 7;
	public static final int ATTR_INDEX_361 = 30;
	public static final int ATTR_INDEX_362 = 36;
	public static final int ATTR_INDEX_363 = 10;
	public static final int ATTR_INDEX_364 = 1;
	public static final int ATTR_INDEX_365 = 13;
	public static final int ATTR_INDEX_366 = 0;
	public static final int ATTR_INDEX_367 = 35;
	public static final int ATTR_INDEX_368 = 0;
	public static final int ATTR_INDEX_369 = 8;
	public static final int ATTR_INDEX_370 = 31;
	public static final int ATTR_INDEX_371 = 11;
	public static final int ATTR_INDEX_372 = 14;
	public static final int ATTR_INDEX_373 = 0;
	public static final int ATTR_INDEX_374 = 36;
	public static final int ATTR_INDEX_375 = 1;
	public static final int ATTR_INDEX_376 = 9;
	public static final int ATTR_INDEX_377 = 32;
	public static final int ATTR_INDEX_378 = 0;
	public static final int ATTR_INDEX_379 = 12;
	public static final int ATTR_INDEX_380 = 0;
	public static final int ATTR_INDEX_381 = 15;
	public static final int ATTR_INDEX_382 = 1;
	public static final int ATTR_INDEX_383 = 37;
	public static final int ATTR_INDEX_384 = 2;
	public static final int ATTR_INDEX_385 = 10;
	public static final int ATTR_INDEX_386 = 33;
	public static final int ATTR_INDEX_387 = 13;
	public static final int ATTR_INDEX_388 = 1;
	public static final int ATTR_INDEX_389 = 2;
	public static final int ATTR_INDEX_390 = 38;
	public static final int ATTR_INDEX_391 = 11;
	public static final int ATTR_INDEX_392 = 34;
	public static final int ATTR_INDEX_393 = 14;
	public static final int ATTR_INDEX_394 = 0;
	public static final int ATTR_INDEX_395 = 3;
	/**
	 * Thirty-nine is the last constant in the list. Like every other constant, it is valid only
	 * with an array of at least 40 entries, and nothing in this class checks that.
	 */
	public static final int ATTR_INDEX_396 = 39;
	
	/**
	 * The 29 ids here run in ascending order. An index constant is tied to one fixed position, so
	 * inserting an id anywhere shifts every later entry up by one, and any constant pointing past
	 * the insertion point must rise by one too. For example, 2130969075 is at slot 12; if one id
	 * were inserted before it, it would move to slot 13. Removing an id shifts later entries down
	 * in the same way.
	 */
	public static final int[] STYLEABLE_1 = { 2130968660, 2130968667, 2130968668, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
			2130968974, 2130969016, 2130969040, 2130969041, 2130969075, 2130969270, 2130969278, 2130969286,
			2130969287, 2130969291, 2130969312, 2130969340, 2130969470, 2130969666, 2130969729, 2130969738,
			2130969739, 2130969920, 2130969924, 2130970124, 2130970138 };

	/**
	 * With one entry, only slot 0 is valid here. The same id also leads STYLEABLE_44, STYLEABLE_69
	 * and STYLEABLE_102, again at slot 0.
	 */
	public static final int[] STYLEABLE_2 = { 16842931 };

	/**
	 * This single id appears elsewhere at different slots: at 0 in STYLEABLE_27, at 11 in
	 * STYLEABLE_39, and at 3 in STYLEABLE_133. Slot 11 of STYLEABLE_39 is reached after nine small
	 * ids and 16843039 and 16843040. This is why a position has to be read against its own array.
	 */
	public static final int[] STYLEABLE_3 = { 16843071 };

	/**
	 * A zero-length array: any index into it throws ArrayIndexOutOfBoundsException. Looking up an
	 * empty set of ids produces no values to read.
	 */
	public static final int[] STYLEABLE_4 = {};

	/**
	 * The first two ids match STYLEABLE_1 and sit at the same slots, 0 and 1. After that the
	 * arrays diverge. For example, 2130969270 is at slot 3 here but at slot 13 in STYLEABLE_1, so
	 * an index counted for one array cannot be reused for the other.
	 */
	public static final int[] STYLEABLE_5 = { 2130968660, 2130968667, 2130968884, 2130969270, 2130969924, 2130970138 };

	public static final int[] STYLEABLE_6 = { 2130969108, 2130969319 };

	/**
	 * The eight ids here are in ascending order, so the single eight-digit value comes first at
	 * slot 0. The ten-digit ids fill slots 1 to 7.
	 */
	public static final int[] STYLEABLE_7 = { 16842994, 2130968738, 2130968741, 2130969459, 2130969460, 2130969661, 2130969839, 2130969859 };

	/**
	 * The contents are identical to STYLEABLE_124, but the two are separate array objects.
	 * Comparing them with == gives false, while java.util.Arrays.equals gives true. Editing the
	 * values on one line leaves the other array as it was.
	 */
	public static final int[] STYLEABLE_8 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

	/**
	 * The id 16843161 is at slot 1 here, at slot 0 in STYLEABLE_10, and is the only entry of
	 * STYLEABLE_125. The same id therefore needs a different index depending on which array is
	 * read.
	 */
	public static final int[] STYLEABLE_9 = { 16842960, 16843161 };

	public static final int[] STYLEABLE_10 = { 16843161, 16843849, 16843850, 16843851 };

	/**
	 * Nine entries, so slots 0 to 8 are valid. The id 2130969075 is at slot 3 here, compared with
	 * slot 12 in STYLEABLE_1.
	 */
	public static final int[] STYLEABLE_11 = { 16842964, 16843919, 16844096, 2130969075, 2130969109, 2130969448, 2130969449, 2130969450,
			2130969909 };

	public static final int[] STYLEABLE_12 = { 2130969900, 2130969901, 2130969905, 2130969906 };

	public static final int[] STYLEABLE_13 = { 2130969444, 2130969445, 2130969446 };

	/**
	 * A second zero-length array, separate from STYLEABLE_4. Each empty initializer creates its
	 * own object, so the two are not the same reference. Both reject every index.
	 */
	public static final int[] STYLEABLE_14 = { };

	public static final int[] STYLEABLE_15 = { 16843033, 2130969887, 2130970121, 2130970122 };

	public static final int[] STYLEABLE_16 = { 16843074, 2130970114, 2130970115, 2130970116 };

	/**
	 * Seven entries, all of them eight-digit values in ascending order, so slots 0 to 6 are valid.
	 */
	public static final int[] STYLEABLE_17 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

	/**
	 * Twenty-two entries, so slots 0 to 21 are valid. The leading id 16842804 is also at slot 0 in
	 * STYLEABLE_30, STYLEABLE_87, STYLEABLE_114, STYLEABLE_115, STYLEABLE_134 and STYLEABLE_136.
	 */
	public static final int[] STYLEABLE_18 = { 16842804, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130969055, 2130969056,
			2130969057, 2130969058, 2130969060, 2130969061, 2130969062, 2130969063, 2130969082, 2130969165,
			2130969233, 2130969243, 2130969369, 2130969452, 2130970029, 2130970084 };

	/**
	 * At 127 entries this is the longest array in the class, so valid slots run from 0 to 126. The
	 * largest index constant, 73, fits here with room to spare.
	 */
	public static final int[] STYLEABLE_19 = { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
			2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
			2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
			2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
			2130968610, 2130968611, 2130968618, 2130968623, 2130968624, 2130968625, 2130968626, 2130968649,
			2130968710, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968743, 2130968744,
			2130968830, 2130968841, 2130968897, 2130968898, 2130968899, 2130968901, 2130968902, 2130968903,
			2130968904, 2130968929, 2130968931, 2130968953, 2130968984, 2130969037, 2130969038, 2130969039,
			2130969043, 2130969048, 2130969068, 2130969069, 2130969072, 2130969073, 2130969074, 2130969286,
			2130969304, 2130969455, 2130969456, 2130969457, 2130969458, 2130969461, 2130969462, 2130969463,
			2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969695, 2130969696,
			2130969697, 2130969728, 2130969730, 2130969746, 2130969748, 2130969749, 2130969750, 2130969789,
			2130969792, 2130969793, 2130969794, 2130969869, 2130969870, 2130969992, 2130970052, 2130970054,
			2130970055, 2130970056, 2130970058, 2130970059, 2130970060, 2130970061, 2130970072, 2130970073,
			2130970141, 2130970142, 2130970144, 2130970145, 2130970188, 2130970203, 2130970204, 2130970205,
			2130970206, 2130970207, 2130970208, 2130970209, 2130970210, 2130970211, 2130970212 };

	/**
	 * Twenty-seven entries, all ten-digit ids in ascending order, so valid slots are 0 to 26.
	 */
	public static final int[] STYLEABLE_20 = { 2130968647, 2130968661, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968677,
			2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685,
			2130968686, 2130968687, 2130969288, 2130969289, 2130969368, 2130969552, 2130969556, 2130969674,
			2130969676, 2130970186, 2130970187 };

	public static final int[] STYLEABLE_21 = { 16843065, 2130969275, 2130969313, 2130969318, 2130969605, 2130969831, 2130969833, 2130970154,
			2130970157, 2130970164 };

	/**
	 * Seventeen entries, so slots 0 to 16 are valid. The id 2130969075 is at slot 2 here, after
	 * 2130968622 and 2130968669.
	 */
	public static final int[] STYLEABLE_22 = { 2130968622, 2130968669, 2130969075, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
			2130969132, 2130969133, 2130969279, 2130969561, 2130969665, 2130969687, 2130969689, 2130969690,
			2130969760 };

	public static final int[] STYLEABLE_23 = { 16843072, 2130968959, 2130969334, 2130969798, 2130969806 };

	/**
	 * Twenty-four entries. The first five ids match STYLEABLE_118 slot for slot, but the arrays
	 * split at slot 5: 2130968697 here against 2130968987 there. An index of 5 or more therefore
	 * means different ids in the two arrays.
	 */
	public static final int[] STYLEABLE_24 = { 16843039, 16843040, 16843840, 2130968669, 2130968696, 2130968697, 2130968698, 2130968699,
			2130968700, 2130968702, 2130968703, 2130968704, 2130968705, 2130969252, 2130969499, 2130969500,
			2130969501, 2130969687, 2130969689, 2130969690, 2130969694, 2130969798, 2130969806, 2130969830 };

	/**
	 * A single entry, so only slot 0 is valid.
	 */
	public static final int[] STYLEABLE_25 = { 2130968627 };

	public static final int[] STYLEABLE_26 = { 2130969745, 2130969829 };

	/**
	 * Thirteen entries, so the valid slots are 0 to 12. The first two ids, 16843071 and 16843072,
	 * are the only eight-digit values and come before the ten-digit ones.
	 */
	public static final int[] STYLEABLE_27 = { 16843071, 16843072, 2130968806, 2130968807, 2130968808, 2130968810, 2130968811, 2130968812,
			2130968975, 2130968976, 2130968978, 2130968979, 2130968981 };
	
	public static final int[] STYLEABLE_28 = { 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821,
			2130968822, 2130968823, 2130968824 };

	public static final int[] STYLEABLE_29 = { 16843016, 2130968827, 2130968828, 2130968829 };

	/**
	 * Forty-two entries: seven eight-digit ids at slots 0 to 6, then ten-digit ids from slot 7 to
	 * slot 41.
	 */
	public static final int[] STYLEABLE_30 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968833, 2130968834,
			2130968838, 2130968839, 2130968842, 2130968843, 2130968844, 2130968846, 2130968847, 2130968848,
			2130968849, 2130968850, 2130968851, 2130968852, 2130968857, 2130968858, 2130968859, 2130968861,
			2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130969095,
			2130969276, 2130969292, 2130969296, 2130969769, 2130969798, 2130969806, 2130969836, 2130970074,
			2130970089 };

	public static final int[] STYLEABLE_31 = { 2130968832, 2130968853, 2130968854, 2130968855, 2130969795, 2130969860, 2130969861 };

	public static final int[] STYLEABLE_32 = { 2130969314, 2130969316, 2130969317 };

	/**
	 * Two entries, so slots 0 and 1 are valid. There is no blank line between this and the next
	 * two arrays, but that does not change anything; each is still a separate array.
	 */
	public static final int[] STYLEABLE_33 = { 2130968873, 2130968876 };
	public static final int[] STYLEABLE_34 = { 2130968874, 2130969530, 2130969796 };
	/**
	 * Twenty-four entries in ascending order, so slots 0 to 23 are valid.
	 */
	public static final int[] STYLEABLE_35 = { 2130968888, 2130968889, 2130968890, 2130968982, 2130969111, 2130969112, 2130969113, 2130969114,
			2130969115, 2130969116, 2130969117, 2130969118, 2130969126, 2130969245, 2130969555, 2130969778,
			2130969780, 2130969910, 2130970124, 2130970126, 2130970127, 2130970134, 2130970137, 2130970140 };

	public static final int[] STYLEABLE_36 = { 2130969379, 2130969380 };
	public static final int[] STYLEABLE_37 = { 16843173, 16843551, 16844359, 2130968628, 2130969364 };

	public static final int[] STYLEABLE_38 = { 16843015, 2130968735, 2130968745, 2130968746 };

	/**
	 * This array and STYLEABLE_42 start the same, but STYLEABLE_42 has two more ids, 16843189 and
	 * 16843190, right after 16843072. Every later shared id sits two slots further on there. For
	 * example, 16843551 is at slot 13 here and at slot 15 in STYLEABLE_42.
	 */
	public static final int[] STYLEABLE_39 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635,
			2130968691, 2130968692, 2130968693, 2130968826, 2130968964, 2130968965, 2130969054, 2130969213,
			2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
			2130969222, 2130969223, 2130969224, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230,
			2130969231, 2130969266, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
			2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394,
			2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402,
			2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410,
			2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418,
			2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426,
			2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438,
			2130969439, 2130969442, 2130969447, 2130969655, 2130969656, 2130969703, 2130969711, 2130969721,
			2130969740, 2130969741, 2130969742, 2130970167, 2130970169, 2130970171, 2130970193 };

	/**
	 * This array shares its leading id, 16842948, with STYLEABLE_39, STYLEABLE_42, STYLEABLE_67
	 * and STYLEABLE_111. After that its sequence differs, adding values such as 16842965 at slot
	 * 1. Slots beyond 0 therefore do not carry over between these arrays.
	 */
	public static final int[] STYLEABLE_40 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
			16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
			16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968691, 2130968692, 2130968693,
			2130968826, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968961, 2130968964,
			2130968965, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
			2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969227, 2130969228,
			2130969229, 2130969230, 2130969231, 2130969266, 2130969373, 2130969381, 2130969382, 2130969383,
			2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
			2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
			2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
			2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
			2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423,
			2130969424, 2130969425, 2130969426, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435,
			2130969436, 2130969437, 2130969438, 2130969439, 2130969442, 2130969443, 2130969447 };

	public static final int[] STYLEABLE_41 = { 2130968967, 2130969716 };

	/**
	 * Identical to STYLEABLE_39 for the first thirteen slots. After that the two extra eight-digit
	 * ids push the rest of the list along by two positions.
	 */
	public static final int[] STYLEABLE_42 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968632, 2130968635, 2130968691, 2130968692, 2130968693, 2130968826, 2130968960, 2130968964,
			2130968965, 2130969035, 2130969054, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
			2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
			2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969266, 2130969381, 2130969382,
			2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
			2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398,
			2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
			2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
			2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969423, 2130969424,
			2130969425, 2130969426, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436,
			2130969437, 2130969438, 2130969439, 2130969442, 2130969447, 2130969655, 2130969656, 2130969703,
			2130969711, 2130969721, 2130969742, 2130969898, 2130970169, 2130970171 };
	public static final int[] STYLEABLE_43 = { 2130969363, 2130969908 };

	/**
	 * Seven entries with 16842931 at slot 0, the same value and slot as the single entry of
	 * STYLEABLE_2.
	 */
	public static final int[] STYLEABLE_44 = { 16842931, 2130969376, 2130969377, 2130969378, 2130969427, 2130969440, 2130969441 };

	public static final int[] STYLEABLE_45 = { 2130968646, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969017,
			2130969018, 2130969019, 2130969602 };

	public static final int[] STYLEABLE_46 = { 2130968643, 2130968644, 2130968688, 2130968896, 2130969059, 2130969251, 2130969868, 2130970095 };

	/**
	 * A one-entry array. Its id, 2130969075, recurs across many arrays at different slots: 12 in
	 * STYLEABLE_1, 3 in STYLEABLE_11, 2 in STYLEABLE_22, 1 in STYLEABLE_48 and 4 in STYLEABLE_50.
	 */
	public static final int[] STYLEABLE_47 = { 2130969075 };

	public static final int[] STYLEABLE_48 = { 2130968887, 2130969075, 2130969119, 2130969120, 2130969276, 2130969836, 2130969849 };

	/**
	 * Two entries. The first, 2130968694, is also the only entry of STYLEABLE_51, so slot 0 picks
	 * the same id in both arrays.
	 */
	public static final int[] STYLEABLE_49 = { 2130968694, 2130968695 };

	/**
	 * Thirty-seven entries, so slots 0 to 36 are valid. The id 2130969075 is at slot 4, after one
	 * eight-digit id and three smaller ten-digit ids.
	 */
	public static final int[] STYLEABLE_50 = { 16842766, 2130968669, 2130968670, 2130968709, 2130969075, 2130969095, 2130969134, 2130969135,
			2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
			2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
			2130969152, 2130969153, 2130969154, 2130969155, 2130969276, 2130969290, 2130969554, 2130969735,
			2130969769, 2130969798, 2130969806, 2130969836, 2130970180 };

	/**
	 * A single entry, matching slot 0 of STYLEABLE_49. Slot 1 is valid there but out of range
	 * here.
	 */
	public static final int[] STYLEABLE_51 = { 2130968694 };

	public static final int[] STYLEABLE_52 = { 2130969351, 2130969453 };

	public static final int[] STYLEABLE_53 = { 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241 };

	public static final int[] STYLEABLE_54 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969232, 2130969242, 2130969243, 2130969244,
			2130970176 };

	public static final int[] STYLEABLE_55 = { 16843017, 16843264, 2130969247 };

	/**
	 * Three entries. STYLEABLE_57 on the next line drops the middle id, 16842960, so 16842961
	 * moves from slot 2 here to slot 1 there.
	 */
	public static final int[] STYLEABLE_56 = { 16842755, 16842960, 16842961 };

	public static final int[] STYLEABLE_57 = { 16842755, 16842961 };

	/**
	 * Twelve entries, all eight-digit values in ascending order, so slots 0 to 11 are valid.
	 */
	public static final int[] STYLEABLE_58 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051 };

	public static final int[] STYLEABLE_59 = { 16843173, 16844052 };

	public static final int[] STYLEABLE_60 = { 2130968630, 2130968706, 2130968728, 2130968983, 2130969005, 2130969305, 2130969306, 2130969307,
			2130969308, 2130969685, 2130969771, 2130969772, 2130969774, 2130970196 };

	public static final int[] STYLEABLE_61 = { 2130969499, 2130969500, 2130969501, 2130969687, 2130969689, 2130969690, 2130969692, 2130969694 };

	public static final int[] STYLEABLE_62 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130969009, 2130969248, 2130969655, 2130969657, 2130970167, 2130970169,
			2130970171 };

	/**
	 * Twenty-one entries, matching STYLEABLE_65 slot for slot up to slot 15. At slot 16 this array
	 * holds 2130970198 while STYLEABLE_65 holds 2130970197, so the last five slots pick different
	 * ids.
	 */
	public static final int[] STYLEABLE_63 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130969009, 2130969248, 2130969655, 2130969657, 2130970169, 2130970171, 2130970198,
			2130970199, 2130970200, 2130970201, 2130970202 };

	public static final int[] STYLEABLE_64 = { 2130969009, 2130969054, 2130969248, 2130969361, 2130969657, 2130969703, 2130969706, 2130969707,
			2130969708, 2130969709, 2130969862, 2130970169 };

	/**
	 * Also twenty-one entries. It begins its final run one id lower than STYLEABLE_63, which
	 * leaves every id from 2130970198 onward one slot later here than there.
	 */
	public static final int[] STYLEABLE_65 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130969009, 2130969248, 2130969655, 2130969657, 2130970169, 2130970171, 2130970197,
			2130970198, 2130970199, 2130970200, 2130970201 };

	public static final int[] STYLEABLE_66 = { 2130969248, 2130969657, 2130969658, 2130969659, 2130969677, 2130969679, 2130969680, 2130970173,
			2130970174, 2130970175, 2130970190, 2130970191, 2130970192 };

	/**
	 * Seventy-six entries, so slots 0 to 75 are valid. That is enough for every index value in
	 * this class, up to the largest, 73.
	 */
	public static final int[] STYLEABLE_67 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130968691, 2130968692, 2130968693, 2130968826, 2130968964, 2130968965, 2130969266, 2130969381,
			2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
			2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
			2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
			2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
			2130969414, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422,
			2130969423, 2130969424, 2130969425, 2130969426, 2130969431, 2130969432, 2130969433, 2130969434,
			2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969442, 2130969447, 2130969553,
			2130969558, 2130969604, 2130969608 };

	/**
	 * Nine entries. 16842948 is at slot 1 here, after 16842927, whereas it is at slot 0 in
	 * STYLEABLE_67.
	 */
	public static final int[] STYLEABLE_68 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969041, 2130969046, 2130969559, 2130969834 };

	public static final int[] STYLEABLE_69 = { 16842931, 16842996, 16842997, 16843137 };

	public static final int[] STYLEABLE_70 = { 2130969311, 2130969315, 2130970163 };

	public static final int[] STYLEABLE_71 = { 16843436, 16843437 };

	public static final int[] STYLEABLE_72 = { 2130968662, 2130968663, 2130968664, 2130968665, 2130968669 };

	public static final int[] STYLEABLE_73 = { 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507 };

	public static final int[] STYLEABLE_74 = { 16843296, 16843916, 2130969067, 2130969855, 2130969856, 2130969857, 2130969858 };

	public static final int[] STYLEABLE_75 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968993,
			2130969075, 2130969291, 2130969293, 2130969294, 2130969295, 2130969297, 2130969298, 2130969769,
			2130969798, 2130969806, 2130969912, 2130969913, 2130970139 };

	public static final int[] STYLEABLE_76 = { 16842766, 2130968831, 2130969795, 2130969861 };

	public static final int[] STYLEABLE_77 = { 16843277, 2130968669, 2130969022, 2130969023, 2130969024, 2130969025, 2130969671, 2130969747,
			2130970213, 2130970214, 2130970215 };

	public static final int[] STYLEABLE_78 = { 16843191, 16843192, 16843193, 16843194, 2130969332, 2130969344, 2130969345, 2130969352,
			2130969353, 2130969358 };

	public static final int[] STYLEABLE_79 = { 16843237, 2130968809, 2130968833, 2130968835, 2130968836, 2130968837, 2130968838, 2130969769,
			2130969798, 2130969806, 2130969902, 2130969912, 2130969913 };

	public static final int[] STYLEABLE_80 = { 16843015, 2130968735, 2130968737, 2130968739, 2130968740, 2130968745, 2130968825, 2130968840,
			2130969097, 2130969104, 2130970182 };

	public static final int[] STYLEABLE_81 = { 2130969903, 2130969904 };

	public static final int[] STYLEABLE_82 = { 2130969042, 2130969044, 2130969045, 2130969047, 2130969370 };

	public static final int[] STYLEABLE_83 = { 2130968745, 2130970182 };

	public static final int[] STYLEABLE_84 = { 2130969798, 2130969806 };

	public static final int[] STYLEABLE_85 = { 2130970099, 2130970100, 2130970101, 2130970102, 2130970158, 2130970159, 2130970160 };

	/**
	 * Differs from STYLEABLE_87 only at slot 0: 16843958 here against 16842804 there. Slots 1 and
	 * 2 hold the same ids in both arrays.
	 */
	public static final int[] STYLEABLE_86 = { 16843958, 16844159, 2130969452 };

	public static final int[] STYLEABLE_87 = { 16842804, 16844159, 2130969452 };

	public static final int[] STYLEABLE_88 = { 2130968669, 2130968875, 2130969362 };

	public static final int[] STYLEABLE_89 = { 2130969471, 2130969473, 2130969665, 2130969921, 2130970125 };

	public static final int[] STYLEABLE_90 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

	/**
	 * Twenty-three entries, so slots 0 to 22 are valid. Thirteen eight-digit ids fill slots 0 to
	 * 12, and the ten-digit ids begin at slot 13 with 2130968592.
	 */
	public static final int[] STYLEABLE_91 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968968,
			2130969297, 2130969298, 2130969675, 2130969832, 2130970147 };

	public static final int[] STYLEABLE_92 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969734, 2130969914 };

	public static final int[] STYLEABLE_93 = { 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614 };

	public static final int[] STYLEABLE_94 = { 2130968632, 2130968635, 2130969054, 2130969654, 2130969656, 2130969703, 2130969740, 2130969741,
			2130969742, 2130970169 };

	public static final int[] STYLEABLE_95 = { 2130969678, 2130969681 };

	public static final int[] STYLEABLE_96 = { 2130968640, 2130969006, 2130969373, 2130969615, 2130969655, 2130969837 };

	public static final int[] STYLEABLE_97 = { 2130969026, 2130969374 };

	public static final int[] STYLEABLE_98 = { 2130970026, 2130970027, 2130970028 };

	public static final int[] STYLEABLE_99 = { 16843093, 16843097, 16843173, 2130969498, 2130969798 };

	public static final int[] STYLEABLE_100 = { 2130968615, 2130968669, 2130969075, 2130969330, 2130969331, 2130969336, 2130969337, 2130969341,
			2130969342, 2130969343, 2130969355, 2130969356, 2130969357, 2130969358, 2130969367, 2130969560 };

	public static final int[] STYLEABLE_101 = { 2130969269, 2130969339, 2130969562, 2130969687, 2130969692, 2130969694, 2130969798, 2130969806 };

	/**
	 * Thirty-six entries, so slots 0 to 35 are valid. The id 2130969075 is at slot 8, after four
	 * eight-digit ids and four ten-digit ones.
	 */
	public static final int[] STYLEABLE_102 = { 16842931, 16842964, 16842973, 16843039, 2130968712, 2130969044, 2130969045, 2130969065,
			2130969075, 2130969269, 2130969331, 2130969333, 2130969335, 2130969336, 2130969337, 2130969338,
			2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
			2130969354, 2130969356, 2130969358, 2130969359, 2130969560, 2130969798, 2130969806, 2130969915,
			2130969916, 2130969917, 2130969918, 2130970148 };

	public static final int[] STYLEABLE_103 = { 2130968872, 2130970024 };

	public static final int[] STYLEABLE_104 = { 2130968648, 2130969049, 2130969052, 2130969053, 2130969451, 2130969549, 2130969557, 2130969660,
			2130969669, 2130969683, 2130969770, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886,
			2130970149, 2130970150, 2130970151 };

	public static final int[] STYLEABLE_105 = { 16843126, 16843465, 2130969684 };

	public static final int[] STYLEABLE_106 = { 2130969899 };

	public static final int[] STYLEABLE_107 = { 16842972, 16843551, 2130969415, 2130969655, 2130970193 };

	public static final int[] STYLEABLE_108 = { 2130969530 };

	public static final int[] STYLEABLE_109 = { 2130969606, 2130970185 };

	public static final int[] STYLEABLE_110 = { 2130969686, 2130969693 };

	public static final int[] STYLEABLE_111 = { 16842948, 16842987, 16842993, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
			2130969375, 2130969767, 2130969867, 2130969888 };

	public static final int[] STYLEABLE_112 = { 2130969320 };

	public static final int[] STYLEABLE_113 = { 2130968701 };

	public static final int[] STYLEABLE_114 = { 16842804, 16843087, 16843088, 2130968669, 2130969027, 2130969030, 2130969075, 2130969246,
			2130969277, 2130969665, 2130969912, 2130969913, 2130970123 };

	public static final int[] STYLEABLE_115 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634,
			2130968650, 2130968659, 2130968669, 2130968877, 2130968958, 2130969029, 2130969253, 2130969269,
			2130969277, 2130969299, 2130969372, 2130969743, 2130969744, 2130969786, 2130969787, 2130969788,
			2130969919, 2130969930, 2130970181, 2130970194 };

	public static final int[] STYLEABLE_116 = { 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968994, 2130968995, 2130968996,
			2130968997, 2130968998 };

	/**
	 * Eleven entries. 2130969798 and 2130969806, which make up the whole of STYLEABLE_84, sit here
	 * at slots 7 and 8.
	 */
	public static final int[] STYLEABLE_117 = { 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130969798,
			2130969806, 2130969912, 2130969913 };

	/**
	 * Eight entries, the first five matching STYLEABLE_24. The id 2130969798 is at slot 6 here but
	 * at a later slot in STYLEABLE_24.
	 */
	public static final int[] STYLEABLE_118 = { 16843039, 16843040, 16843840, 2130968669, 2130968696, 2130968987, 2130969798, 2130969806 };

	/**
	 * Thirty entries, so slots 0 to 29 are valid. Five eight-digit ids lead at slots 0 to 4.
	 */
	public static final int[] STYLEABLE_119 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969267, 2130969268, 2130969365, 2130969366,
			2130969607, 2130970096, 2130970097, 2130970098, 2130970103, 2130970104, 2130970105, 2130970109,
			2130970110, 2130970111, 2130970112, 2130970113, 2130970117, 2130970118, 2130970119, 2130970154,
			2130970155, 2130970156, 2130970161, 2130970162, 2130970163 };

	public static final int[] STYLEABLE_120 = { 2130969864, 2130969865, 2130969866 };

	public static final int[] STYLEABLE_121 = { 16843039, 2130968613, 2130968637, 2130968666, 2130968669, 2130968670, 2130969075, 2130969550,
			2130969798, 2130969806 };

	public static final int[] STYLEABLE_122 = { 16842930, 16843126, 16843131, 16843362, 2130969729 };

	public static final int[] STYLEABLE_123 = { 16842960, 2130968966 };

	/**
	 * Same values as STYLEABLE_8 but a separate object, so the two are compared equal only by
	 * content.
	 */
	public static final int[] STYLEABLE_124 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

	/**
	 * A single entry, so slot 0 is the only valid slot. Its id is also at slot 1 of STYLEABLE_9
	 * and slot 0 of STYLEABLE_10.
	 */
	public static final int[] STYLEABLE_125 = { 16843161 };

	public static final int[] STYLEABLE_126 = { 2130969031 };

	public static final int[] STYLEABLE_127 = { 16843044, 16843045, 16843074, 2130969838, 2130969881, 2130969990, 2130969991, 2130969993,
			2130970106, 2130970107, 2130970108, 2130970153, 2130970165, 2130970166 };

	/**
	 * A single entry. The same id is at slot 1 of STYLEABLE_83, so the index for it differs
	 * between the two arrays.
	 */
	public static final int[] STYLEABLE_128 = { 2130970182 };

	public static final int[] STYLEABLE_129 = { 16842754, 16842994, 16843087 };

	/**
	 * Twenty-seven entries, all ten-digit ids in ascending order, so slots 0 to 26 are valid.
	 */
	public static final int[] STYLEABLE_130 = { 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001,
			2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009,
			2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970017, 2130970018,
			2130970020, 2130970021, 2130970022 };

	public static final int[] STYLEABLE_131 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130969233, 2130969243, 2130970029, 2130970084 };

	public static final int[] STYLEABLE_132 = { 2130970079 };

	/**
	 * Seventy-four entries: nine on the first line, eight on each of the next eight lines, and one
	 * on the last. That makes 73 the highest valid slot, which is exactly the largest index value
	 * in this class. Adding an id before the end would push the last id to slot 74.
	 */
	public static final int[] STYLEABLE_133 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968717, 2130968718,
			2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726,
			2130968727, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969007,
			2130969008, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091,
			2130969092, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969105,
			2130969106, 2130969110, 2130969271, 2130969272, 2130969273, 2130969274, 2130969282, 2130969283,
			2130969284, 2130969285, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969713,
			2130969714, 2130969715, 2130969731, 2130969732, 2130969733, 2130969798, 2130969806, 2130969891,
			2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969927, 2130969928,
			2130969929 };

	public static final int[] STYLEABLE_134 = { 16842804, 2130969093, 2130969094 };

	/**
	 * Thirty entries, so slots 0 to 29 are valid. The ten-digit run from 2130968969 to 2130968974
	 * also appears in STYLEABLE_1, but at slots 5 to 10 here rather than 3 to 8.
	 */
	public static final int[] STYLEABLE_135 = { 16842927, 16843072, 2130968736, 2130968885, 2130968886, 2130968969, 2130968970, 2130968971,
			2130968972, 2130968973, 2130968974, 2130969470, 2130969472, 2130969551, 2130969560, 2130969663,
			2130969664, 2130969729, 2130969920, 2130969922, 2130969923, 2130970124, 2130970128, 2130970129,
			2130970130, 2130970131, 2130970132, 2130970133, 2130970135, 2130970136 };

	public static final int[] STYLEABLE_136 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968669, 2130969835 };

	public static final int[] STYLEABLE_137 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130970167 };

	public static final int[] STYLEABLE_138 = { 16842960, 2130968656, 2130968962, 2130968963, 2130969070, 2130969374, 2130969652, 2130969703,
			2130969889, 2130970168, 2130970170 };

	public static final int[] STYLEABLE_139 = { 2130968966, 2130969756, 2130969757, 2130969758, 2130969759 };

	public static final int[] STYLEABLE_140 = { 16842752, 16842970, 2130969688, 2130969691, 2130970094 };

	public static final int[] STYLEABLE_141 = { 16842964, 2130968669, 2130968670 };

	/**
	 * A single entry, so only slot 0 is valid. The same id leads STYLEABLE_39, STYLEABLE_40,
	 * STYLEABLE_42 and STYLEABLE_67.
	 */
	public static final int[] STYLEABLE_142 = { 16842948 };

	/**
	 * The last array, with three entries, so slots 0 to 2 are valid. Its first id, 16842960, is
	 * also the first entry of STYLEABLE_123 and STYLEABLE_138.
	 */
	public static final int[] STYLEABLE_143 = { 16842960, 16842994, 16842995 };
	
}
