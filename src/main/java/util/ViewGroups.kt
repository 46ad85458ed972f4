package util

import android.view.LayoutInflater
import android.view.ViewGroup

/** The inflater of the parent's context, for adapters inflating their rows. */
fun ViewGroup.getInflater(): LayoutInflater = LayoutInflater.from(context)
