/*
 * Holds a user's install, session, purchase, identifier and custom-value data as an immutable
 * message with value equality, a cached hash and a readable string. The nested builder gathers
 * fields one by one. The nested adapter writes each present field under a fixed tag, computes the
 * size of that same output, and reads tags back into a builder in any order. Unrecognized tags are
 * kept as unknown fields, which every encode writes back out after the known ones.
 */
package app.ads2;

import encoding.WireType;
import java.util.List;
import output.ProtoWriter;

public final class UserProfile extends Message<UserProfile, UserProfile.UserProfileBuilder> {
	/**
	 * One adapter instance for this message type, assigned in the static initializer and passed to
	 * the superclass by every constructor call.
	 */
	public static final UserProfileAdapter ADAPTER;
	/**
	 * Repeated field, tag 26. equals, hashCode and toString call its methods with no null check,
	 * so every instance must hold a non-null list.
	 */
	public final List<String> tags;
	public final Long installedAt;
	public final String referrer;
	/**
	 * Scalar fields are boxed so that null means absent: encode skips them, encodedSize counts 0,
	 * toString omits them and hashCode adds 0 for them.
	 */
	public final Integer sessionsLast7Days;
	public final Integer sessionsLast30Days;
	/**
	 * Repeated field, tag 15, holding PushRecord messages; like tags it must be non-null for
	 * equals, hashCode and toString.
	 */
	public final List<PushRecord> pushes;
	public final Integer sessionCount;
	public final Long sessionDuration;
	public final Long sessionLastTime;
	public final Long sessionLastDuration;
	public final String purchaseCurrency;
	public final Integer purchaseCount;
	public final Double purchaseTotalPrice;
	public final Long purchaseLastTime;
	public final Double purchaseLastPrice;
	public final String idfa;
	public final Boolean idfaOptout;
	public final String userId;
	public final Integer userLevel;
	public final Integer friendCount;
	public final String customValue1;
	public final String customValue2;
	public final String customValue3;
	public final String customValue4;
	public final String customValue5;
	public final Boolean pushOptout;

	/**
	 * Two profiles are equal only when their unknown fields and every declared field match. Boxed
	 * fields go through Internal.equals, and the two lists through List.equals, which also
	 * compares element order. A field added to the class must be added here and to hashCode.
	 */
	public final boolean equals(final Object other) {
		if (other == this)
			return true;
		if (!(other instanceof UserProfile))
			return false;
		UserProfile that = (UserProfile) other;
		return unknownFields().equals(that.unknownFields()) && Internal.equals(installedAt, that.installedAt) && Internal.equals(referrer, that.referrer) && Internal.equals(sessionsLast7Days, that.sessionsLast7Days) && Internal.equals(sessionsLast30Days, that.sessionsLast30Days) && pushes.equals(that.pushes) && Internal.equals(sessionCount, that.sessionCount) && Internal.equals(sessionDuration, that.sessionDuration)
				&& Internal.equals(sessionLastTime, that.sessionLastTime) && Internal.equals(sessionLastDuration, that.sessionLastDuration) && Internal.equals(purchaseCurrency, that.purchaseCurrency) && Internal.equals(purchaseCount, that.purchaseCount) && Internal.equals(purchaseTotalPrice, that.purchaseTotalPrice) && Internal.equals(purchaseLastTime, that.purchaseLastTime) && Internal.equals(purchaseLastPrice, that.purchaseLastPrice) && Internal.equals(idfa, that.idfa) && Internal
						.equals(idfaOptout, that.idfaOptout)
				&& Internal.equals(userId, that.userId) && Internal.equals(userLevel, that.userLevel) && Internal.equals(friendCount, that.friendCount) && Internal.equals(customValue1, that.customValue1) && Internal.equals(customValue2, that.customValue2) && Internal.equals(customValue3, that.customValue3) && Internal.equals(customValue4, that.customValue4) && Internal.equals(customValue5, that.customValue5)
				&& tags.equals(that.tags) && Internal.equals(pushOptout, that.pushOptout);
	}

	/**
	 * Folds the fields in the same order equals compares them: start from the unknown fields'
	 * hash, then for each field multiply by 37 and add its hash or 0. For example, with
	 * installedAt null and referrer "a", the running value h becomes h*37, then h*37*37 + 97; int
	 * overflow simply wraps.
	 */
	public final int hashCode() {
		int result = memoizedHash;
		// memoizedHash of 0 means not yet computed, so a profile whose hash really is 0 recomputes
		// it on every call.
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (installedAt != null ? installedAt.hashCode() : 0);
			result = result * 37 + (referrer != null ? referrer.hashCode() : 0);
			result = result * 37 + (sessionsLast7Days != null ? sessionsLast7Days.hashCode() : 0);
			result = result * 37 + (sessionsLast30Days != null ? sessionsLast30Days.hashCode() : 0);
			result = result * 37 + pushes.hashCode();
			result = result * 37 + (sessionCount != null ? sessionCount.hashCode() : 0);
			result = result * 37 + (sessionDuration != null ? sessionDuration.hashCode() : 0);
			result = result * 37 + (sessionLastTime != null ? sessionLastTime.hashCode() : 0);
			result = result * 37 + (sessionLastDuration != null ? sessionLastDuration.hashCode() : 0);
			result = result * 37 + (purchaseCurrency != null ? purchaseCurrency.hashCode() : 0);
			result = result * 37 + (purchaseCount != null ? purchaseCount.hashCode() : 0);
			result = result * 37 + (purchaseTotalPrice != null ? purchaseTotalPrice.hashCode() : 0);
			result = result * 37 + (purchaseLastTime != null ? purchaseLastTime.hashCode() : 0);
			result = result * 37 + (purchaseLastPrice != null ? purchaseLastPrice.hashCode() : 0);
			result = result * 37 + (idfa != null ? idfa.hashCode() : 0);
			result = result * 37 + (idfaOptout != null ? idfaOptout.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (userLevel != null ? userLevel.hashCode() : 0);
			result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);
			result = result * 37 + (customValue1 != null ? customValue1.hashCode() : 0);
			result = result * 37 + (customValue2 != null ? customValue2.hashCode() : 0);
			result = result * 37 + (customValue3 != null ? customValue3.hashCode() : 0);
			result = result * 37 + (customValue4 != null ? customValue4.hashCode() : 0);
			result = result * 37 + (customValue5 != null ? customValue5.hashCode() : 0);
			result = result * 37 + tags.hashCode();
			result = result * 37 + (pushOptout != null ? pushOptout.hashCode() : 0);
			// Caching is consistent only because every field is final after construction.
			memoizedHash = result;
		}
		return result;
	}

	/**
	 * Each present field appends ", label=value", and the leading two characters are then swapped
	 * for "User{". For example, installedAt 5 and userId "u" give ", installed=5, userId=u", which
	 * becomes "User{installed=5, userId=u}". Labels differ from field names in places (fq7, fq30,
	 * uv1 to uv5, sessionTotalCount). Unknown fields are not printed.
	 */
	public final String toString() {
		StringBuilder builder = (new StringBuilder());

		String label;
		if (installedAt != null) {
			StringBuilder target = builder;
			label = ", installed=";

			target = target.append(label).append(installedAt);

		}
		;

		if (referrer != null) {
			StringBuilder target = builder;
			label = ", referrer=";

			target = target.append(label).append(referrer);

		}
		;

		if (sessionsLast7Days != null) {
			StringBuilder target = builder;
			label = ", fq7=";

			target = target.append(label).append(sessionsLast7Days);

		}
		;

		if (sessionsLast30Days != null) {
			StringBuilder target = builder;
			label = ", fq30=";

			target = target.append(label).append(sessionsLast30Days);

		}
		;

		StringBuilder pushesTarget;
		// Lists are skipped when empty rather than when null, matching the non-null rule for the
		// repeated fields.
		if (!pushes.isEmpty()) {
			pushesTarget = builder;
			label = ", pushes=";

			pushesTarget = pushesTarget.append(label).append(pushes);

		}
		;

		if (sessionCount != null) {
			StringBuilder target = builder;
			label = ", sessionTotalCount=";

			target = target.append(label).append(sessionCount);

		}
		;

		if (sessionDuration != null) {
			StringBuilder target = builder;
			label = ", sessionTotalDuration=";

			target = target.append(label).append(sessionDuration);

		}
		;

		if (sessionLastTime != null) {
			StringBuilder target = builder;
			label = ", sessionLastTime=";

			target = target.append(label).append(sessionLastTime);

		}
		;

		if (sessionLastDuration != null) {
			StringBuilder target = builder;
			label = ", sessionLastDuration=";

			target = target.append(label).append(sessionLastDuration);

		}
		;

		if (purchaseCurrency != null) {
			StringBuilder target = builder;
			label = ", purchaseCurrency=";

			target = target.append(label).append(purchaseCurrency);

		}
		;

		if (purchaseCount != null) {
			StringBuilder target = builder;
			label = ", purchaseTotalCount=";

			target = target.append(label).append(purchaseCount);

		}
		;

		if (purchaseTotalPrice != null) {
			StringBuilder target = builder;
			label = ", purchaseTotalPrice=";

			target = target.append(label).append(purchaseTotalPrice);

		}
		;

		if (purchaseLastTime != null) {
			StringBuilder target = builder;
			label = ", purchaseLastTime=";

			target = target.append(label).append(purchaseLastTime);

		}
		;

		if (purchaseLastPrice != null) {
			StringBuilder target = builder;
			label = ", purchaseLastPrice=";

			target = target.append(label).append(purchaseLastPrice);

		}
		;

		if (idfa != null) {
			StringBuilder target = builder;
			label = ", idfa=";

			target = target.append(label).append(idfa);

		}
		;

		if (idfaOptout != null) {
			StringBuilder target = builder;
			label = ", idfaOptout=";

			target = target.append(label).append(idfaOptout);

		}
		;

		if (userId != null) {
			StringBuilder target = builder;
			label = ", userId=";

			target = target.append(label).append(userId);

		}
		;

		if (userLevel != null) {
			StringBuilder target = builder;
			label = ", userLevel=";

			target = target.append(label).append(userLevel);

		}
		;

		if (friendCount != null) {
			StringBuilder target = builder;
			label = ", friendCount=";

			target = target.append(label).append(friendCount);

		}
		;

		if (customValue1 != null) {
			StringBuilder target = builder;
			label = ", uv1=";

			target = target.append(label).append(customValue1);

		}
		;

		if (customValue2 != null) {
			StringBuilder target = builder;
			label = ", uv2=";

			target = target.append(label).append(customValue2);

		}
		;

		if (customValue3 != null) {
			StringBuilder target = builder;
			label = ", uv3=";

			target = target.append(label).append(customValue3);

		}
		;

		if (customValue4 != null) {
			StringBuilder target = builder;
			label = ", uv4=";

			target = target.append(label).append(customValue4);

		}
		;

		if (customValue5 != null) {
			StringBuilder target = builder;
			label = ", uv5=";

			target = target.append(label).append(customValue5);

		}
		;

		if (!tags.isEmpty()) {
			StringBuilder target = builder;
			label = ", tags=";

			target = target.append(label).append(tags);

		}
		;

		if (pushOptout != null) {
			StringBuilder target = builder;
			label = ", pushOptout=";

			target = target.append(label).append(pushOptout);

		}
		;
		// With nothing appended the builder is empty. replace clamps its end index to length 0, so
		// the output is "User{}".
		StringBuilder result = builder.replace(0, 2, "User{");
		label = "}";

		return result.append(label).toString();
	}

	/**
	 * build() passes arguments in exactly this order. Many neighbours share a type, such as the
	 * five String custom values and the several Long times, so swapping two arguments still
	 * compiles but stores values in the wrong fields.
	 */
	public UserProfile(final Long installedAt, final String referrer, final Integer sessionsLast7Days, final Integer sessionsLast30Days, final List<PushRecord> pushes, final Integer sessionCount, final Long sessionDuration, final Long sessionLastTime, final Long sessionLastDuration, final String purchaseCurrency, final Integer purchaseCount, final Double purchaseTotalPrice, final Long purchaseLastTime, final
	Double purchaseLastPrice, final String idfa, final Boolean idfaOptout, final String userId, final Integer userLevel, final Integer friendCount, final String customValue1, final String customValue2, final String customValue3, final String customValue4, final String customValue5, final List<String> tags, final Boolean pushOptout, final ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.installedAt = installedAt;
		this.referrer = referrer;
		this.sessionsLast7Days = sessionsLast7Days;
		this.sessionsLast30Days = sessionsLast30Days;
		// The label string passed with each list names the field to Internal.immutableCopyOf.
		this.pushes = Internal.immutableCopyOf("pushes", pushes);
		this.sessionCount = sessionCount;
		this.sessionDuration = sessionDuration;
		this.sessionLastTime = sessionLastTime;
		this.sessionLastDuration = sessionLastDuration;
		this.purchaseCurrency = purchaseCurrency;
		this.purchaseCount = purchaseCount;
		this.purchaseTotalPrice = purchaseTotalPrice;
		this.purchaseLastTime = purchaseLastTime;
		this.purchaseLastPrice = purchaseLastPrice;
		this.idfa = idfa;
		this.idfaOptout = idfaOptout;
		this.userId = userId;
		this.userLevel = userLevel;
		this.friendCount = friendCount;
		this.customValue1 = customValue1;
		this.customValue2 = customValue2;
		this.customValue3 = customValue3;
		this.customValue4 = customValue4;
		this.customValue5 = customValue5;
		this.tags = Internal.immutableCopyOf("tags", tags);
		this.pushOptout = pushOptout;
	}

	static {
		// Runs once at class initialization, before any instance can be built through the adapter.
		ADAPTER = new UserProfile.UserProfileAdapter();
	}

	/**
	 * Mutable counterpart of the message. Its public fields are set directly by the adapter's
	 * decode or by callers, and build() freezes them into a UserProfile.
	 */
	public static final class UserProfileBuilder extends Message.MessageBuilder<UserProfile, UserProfile.UserProfileBuilder> {
		public MutableList tags;
		public Long installedAt;
		public String referrer;
		public Integer sessionsLast7Days;
		public Integer sessionsLast30Days;
		public MutableList pushes;
		public Integer sessionCount;
		public Long sessionDuration;
		public Long sessionLastTime;
		public Long sessionLastDuration;
		public String purchaseCurrency;
		public Integer purchaseCount;
		public Double purchaseTotalPrice;
		public Long purchaseLastTime;
		public Double purchaseLastPrice;
		public String idfa;
		public Boolean idfaOptout;
		public String userId;
		public Integer userLevel;
		public Integer friendCount;
		public String customValue1;
		public String customValue2;
		public String customValue3;
		public String customValue4;
		public String customValue5;
		public Boolean pushOptout;

		/**
		 * Scalars never set stay null and are therefore absent in the result. The builder's
		 * accumulated unknown fields are carried into the message.
		 */
		public final UserProfile build() {
			return new UserProfile(installedAt, referrer, sessionsLast7Days, sessionsLast30Days, pushes, sessionCount, sessionDuration, sessionLastTime, sessionLastDuration, purchaseCurrency, purchaseCount, purchaseTotalPrice, purchaseLastTime, purchaseLastPrice, idfa, idfaOptout, userId, userLevel, friendCount, customValue1, customValue2, customValue3, customValue4, customValue5, tags, pushOptout, unknownFields());
		}

		/**
		 * Both repeated fields start as new lists from Internal.newList, so decode can append each
		 * occurrence without a null check.
		 */
		public UserProfileBuilder() {
			super();
			pushes = (MutableList) Internal.newList();
			tags = (MutableList) Internal.newList();
		}
	}

	/**
	 * Converts between UserProfile and its tagged binary form. encode and encodedSize must stay
	 * field-for-field identical, and decode must map every tag back to the same field.
	 */
	public static final class UserProfileAdapter extends ProtoAdapter {
		/**
		 * Fields are written in declaration order, not tag order: tags 13 and 14 come before 3,
		 * and 26 before 25. Decode switches on each tag, so the order does not matter to it.
		 */
		public final void encode(final ProtoWriter protoWriter, final Object object) {
			UserProfile value = (UserProfile) object;
			if (value.installedAt != null)
				ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, value.installedAt);
			if (value.referrer != null)
				ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, value.referrer);
			if (value.sessionsLast7Days != null)
				ProtoAdapter.INT32.encodeWithTag(protoWriter, 13, value.sessionsLast7Days);
			if (value.sessionsLast30Days != null)
				ProtoAdapter.INT32.encodeWithTag(protoWriter, 14, value.sessionsLast30Days);
			// The repeated adapter is called even for an empty list and receives the whole list at
			// once, unlike the null-guarded scalars.
			PushRecord.ADAPTER.repeated().encodeWithTag(protoWriter, 15, value.pushes);
			if (value.sessionCount != null)
				ProtoAdapter.INT32.encodeWithTag(protoWriter, 16, value.sessionCount);
			if (value.sessionDuration != null)
				ProtoAdapter.INT64.encodeWithTag(protoWriter, 17, value.sessionDuration);
			if (value.sessionLastTime != null)
				ProtoAdapter.INT64.encodeWithTag(protoWriter, 18, value.sessionLastTime);
			if (value.sessionLastDuration != null)
				ProtoAdapter.INT64.encodeWithTag(protoWriter, 19, value.sessionLastDuration);
			if (value.purchaseCurrency != null)
				ProtoAdapter.STRING.encodeWithTag(protoWriter, 20, value.purchaseCurrency);
			if (value.purchaseCount != null)
				ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, value.purchaseCount);
			if (value.purchaseTotalPrice != null)
				ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 21, value.purchaseTotalPrice);
			if (value.purchaseLastTime != null)
				ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, value.purchaseLastTime);
			if (value.purchaseLastPrice != null)
				ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 22, value.purchaseLastPrice);
			if (value.idfa != null)
				ProtoAdapter.STRING.encodeWithTag(protoWriter, 23, value.idfa);
			if (value.idfaOptout != null)
				ProtoAdapter.BOOL.encodeWithTag(protoWriter, 24, value.idfaOptout);
			if (value.userId != null)
				ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, value.userId);
			if (value.userLevel != null)
				ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, value.userLevel);
			if (value.friendCount != null)
				ProtoAdapter.INT32.encodeWithTag(protoWriter, 7, value.friendCount);
			if (value.customValue1 != null)
				ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, value.customValue1);
			if (value.customValue2 != null)
				ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, value.customValue2);
			if (value.customValue3 != null)
				ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, value.customValue3);
			if (value.customValue4 != null)
				ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, value.customValue4);
			if (value.customValue5 != null)
				ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, value.customValue5);
			// Tags use the same unconditional repeated path as pushes, under tag 26.
			ProtoAdapter.STRING.repeated().encodeWithTag(protoWriter, 26, value.tags);
			if (value.pushOptout != null)
				ProtoAdapter.BOOL.encodeWithTag(protoWriter, 25, value.pushOptout);
			// Unknown fields are written last, as raw bytes, so tags this adapter does not
			// recognize survive a decode and re-encode.
			protoWriter.writeBytes(value.unknownFields());
		}

		/**
		 * Mirrors encode: every field that encode writes adds its tagged size under the same tag
		 * and adapter, and every absent scalar adds 0. Any mismatch with encode would make the
		 * declared length disagree with the bytes actually written.
		 */
		public final int encodedSize(final Object object) {
			UserProfile value = (UserProfile) object;
			int size = value.installedAt != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.installedAt) : 0;
			size += value.referrer != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.referrer) : 0;
			size += value.sessionsLast7Days != null ? ProtoAdapter.INT32.encodedSizeWithTag(13, value.sessionsLast7Days) : 0;
			size += value.sessionsLast30Days != null ? ProtoAdapter.INT32.encodedSizeWithTag(14, value.sessionsLast30Days) : 0;
			size += PushRecord.ADAPTER.repeated().encodedSizeWithTag(15, value.pushes);
			size += value.sessionCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(16, value.sessionCount) : 0;
			size += value.sessionDuration != null ? ProtoAdapter.INT64.encodedSizeWithTag(17, value.sessionDuration) : 0;
			size += value.sessionLastTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(18, value.sessionLastTime) : 0;
			size += value.sessionLastDuration != null ? ProtoAdapter.INT64.encodedSizeWithTag(19, value.sessionLastDuration) : 0;
			size += value.purchaseCurrency != null ? ProtoAdapter.STRING.encodedSizeWithTag(20, value.purchaseCurrency) : 0;
			size += value.purchaseCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.purchaseCount) : 0;
			size += value.purchaseTotalPrice != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(21, value.purchaseTotalPrice) : 0;
			size += value.purchaseLastTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.purchaseLastTime) : 0;
			size += value.purchaseLastPrice != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(22, value.purchaseLastPrice) : 0;
			size += value.idfa != null ? ProtoAdapter.STRING.encodedSizeWithTag(23, value.idfa) : 0;
			size += value.idfaOptout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(24, value.idfaOptout) : 0;
			size += value.userId != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.userId) : 0;
			size += value.userLevel != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.userLevel) : 0;
			size += value.friendCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.friendCount) : 0;
			size += value.customValue1 != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.customValue1) : 0;
			size += value.customValue2 != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.customValue2) : 0;
			size += value.customValue3 != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.customValue3) : 0;
			size += value.customValue4 != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.customValue4) : 0;
			size += value.customValue5 != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.customValue5) : 0;
			size += ProtoAdapter.STRING.repeated().encodedSizeWithTag(26, value.tags);
			size += value.pushOptout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(25, value.pushOptout) : 0;

			// The unknown fields are already raw bytes, so their byte count is added as is.
			return value.unknownFields().size() + size;
		}

		/**
		 * Reads tags until the end of the message, filling a fresh builder, then builds the
		 * profile. A repeated scalar tag overwrites the earlier value, so the last occurrence
		 * wins, while each tag-15 or tag-26 occurrence appends one element.
		 */
		public final Object decode(
				final ProtoReader protoReader
		) {
			UserProfile.UserProfileBuilder protoBuilder = new UserProfile.UserProfileBuilder();
			// The token returned here must be handed back to endMessage after the loop.
			long token = protoReader.beginMessage();

			while (true) {
				int tag = protoReader.nextTag();
				// A tag of -1 means no more fields in this message.
				if (tag == -1) {
					break;
				}

				// Integer and long cases read the raw value directly and box it. String, double
				// and bool cases go through their adapters and cast the result.
				switch (tag) {
					case 1:
						protoBuilder.installedAt = protoReader.readInt64();
						continue;
					case 2:
						protoBuilder.referrer = (String) ProtoAdapter.STRING.decode(protoReader);
						continue;
					case 3:
						protoBuilder.purchaseCount = protoReader.readInt32();
						continue;
					case 4:
						protoBuilder.purchaseLastTime = protoReader.readInt64();
						continue;
					case 5:
						protoBuilder.userId = (String) ProtoAdapter.STRING.decode(protoReader);
						continue;
					case 6:
						protoBuilder.userLevel = protoReader.readInt32();
						continue;
					case 7:
						protoBuilder.friendCount = protoReader.readInt32();
						continue;
					case 8:
						protoBuilder.customValue1 = (String) ProtoAdapter.STRING.decode(protoReader);
						continue;
					case 9:
						protoBuilder.customValue2 = (String) ProtoAdapter.STRING.decode(protoReader);
						continue;
					case 10:
						protoBuilder.customValue3 = (String) ProtoAdapter.STRING.decode(protoReader);
						continue;
					case 11:
						protoBuilder.customValue4 = (String) ProtoAdapter.STRING.decode(protoReader);
						continue;
					case 12:
						protoBuilder.customValue5 = (String) ProtoAdapter.STRING.decode(protoReader);
						continue;
					case 13:
						protoBuilder.sessionsLast7Days = protoReader.readInt32();
						continue;
					case 14:
						protoBuilder.sessionsLast30Days = protoReader.readInt32();
						continue;
					case 15:
						// Each occurrence carries one PushRecord, decoded by its own adapter and
						// appended in wire order.
						protoBuilder.pushes.add(PushRecord.ADAPTER.decode(protoReader));
						continue;
					case 16:
						protoBuilder.sessionCount = protoReader.readInt32();
						continue;
					case 17:
						protoBuilder.sessionDuration = protoReader.readInt64();
						continue;
					case 18:
						protoBuilder.sessionLastTime = protoReader.readInt64();
						continue;
					case 19:
						protoBuilder.sessionLastDuration = protoReader.readInt64();
						continue;
					case 20:
						protoBuilder.purchaseCurrency = (String) ProtoAdapter.STRING.decode(protoReader);
						continue;
					case 21:
						protoBuilder.purchaseTotalPrice = (Double) ProtoAdapter.DOUBLE.decode(protoReader);
						continue;
					case 22:
						protoBuilder.purchaseLastPrice = (Double) ProtoAdapter.DOUBLE.decode(protoReader);
						continue;
					case 23:
						protoBuilder.idfa = (String) ProtoAdapter.STRING.decode(protoReader);
						continue;
					case 24:
						protoBuilder.idfaOptout = (Boolean) ProtoAdapter.BOOL.decode(protoReader);
						continue;
					case 25:
						protoBuilder.pushOptout = (Boolean) ProtoAdapter.BOOL.decode(protoReader);
						continue;
					case 26:
						// Each occurrence adds one string to tags, in wire order.
						protoBuilder.tags.add(ProtoAdapter.STRING.decode(protoReader));
						continue;
					default: {
						// unrecognized tags are kept as unknown fields
						int wireType = protoReader.wireType;
						// Reads the value with the raw adapter for its wire type and records tag,
						// wire type and value on the builder, so build() carries them into the
						// message.
						protoBuilder.addUnknownField(tag, wireType, WireType.rawAdapter(wireType).decode(protoReader));
						continue;
					}
				}
			}

			// Closes the scope opened by beginMessage before the builder is turned into the
			// result.
			protoReader.endMessage(token);
			return protoBuilder.build();
		}

		public UserProfileAdapter() {
			super(3, UserProfile.class);
		}
	}
}
