/*
 * Wraps a list of rule details and writes it to a Parcel as a count followed by each RuleDetail's
 * own data.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PointRuleBean(var list: MutableList<RuleDetail> = arrayListOf()) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // There is no null flag because list is non-null, so an empty list writes only 0.
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PointRuleBean> {
            override fun createFromParcel(parcel: Parcel): PointRuleBean {
                // Reads the count first, then exactly that many RuleDetail records, in the same
                // order writeToParcel wrote them.
                return PointRuleBean(arrayListOf<RuleDetail>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(RuleDetail.CREATOR.createFromParcel(parcel))
                    }
                })
            }

            override fun newArray(size: Int): Array<PointRuleBean?> {
                return arrayOfNulls(size)
            }

        }
    }
}
