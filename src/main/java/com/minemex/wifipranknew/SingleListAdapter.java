/*
 * Binds parallel lists of network labels and signal indexes to rows, each with a label, a signal
 * icon and a button that opens HackActivity for that network.
 */
package com.minemex.wifipranknew;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class SingleListAdapter extends BaseAdapter
{
	Context context;
	ArrayList<String> provider_names;
	/**
	 * Ordered so index 0 is the strongest signal and 3 is none; signal values outside 0 to 3 leave
	 * the icon as the layout sets it.
	 */
	Integer images[]={R.drawable.full_signal,R.drawable.medium_signal,R.drawable.less_signal,R.drawable.no_signal};
	/**
	 * Must be at least as long as provider_names, because getView reads both at the same position.
	 */
	ArrayList<Integer> SignalStrength;
	LayoutInflater mInflater;
	MediaPlayer mp;
	

	SingleListAdapter(Context context, ArrayList<String> provider_names,ArrayList<Integer> SignalStrength)
	{
		Log.i("test", "the size of adapter is "+provider_names.size()+" "+SignalStrength.size());
		this.context=context;
		this.provider_names=provider_names;
		this.SignalStrength=SignalStrength;
		// One player is shared by every row's button.
		mp = MediaPlayer.create(context, R.raw.button_sound);
	}
	@Override
	public int getCount()
	{
		return provider_names.size();
	}

	@Override
	public Object getItem(int position)
	{
		return provider_names.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and convertView is not reused.
		final View view = mInflater.inflate(R.layout.single_list, null);
		TextView tv1=(TextView)view.findViewById(R.id.textView1);
		ImageView iv1=(ImageView)view.findViewById(R.id.imageView1);
		ImageView hack=(ImageView)view.findViewById(R.id.imageView2);
		
		
		tv1.setText(provider_names.get(position));
		int index=SignalStrength.get(position);
		
		if(index==0)
		{
			iv1.setImageResource(images[0]);
		}
		else if(index==1)
		{
			iv1.setImageResource(images[1]);
		}
		else if(index==2)
		{
			iv1.setImageResource(images[2]);
		}
		else if(index==3)
		{
			iv1.setImageResource(images[3]);
		}
		
		hack.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				mp.start();
				Intent i=new Intent(context, HackActivity.class);
				// The extra carries the whole row label, the SSID and BSSID joined by a newline.
				i.putExtra("ProviderName", provider_names.get(position));
				// The context is the HomeActivity passed in, so startActivity works here without a
				// new-task flag.
				context.startActivity(i);
				
				
			}
		});
		
		return view;
	}

}
