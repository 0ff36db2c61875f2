package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;
import com.qualalix.pms.Webs.MpWeSCallForSale;

@SuppressLint("WorldReadableFiles")
public class homrgrid extends Activity implements LocationListener
{
	final Context					context		= this;
	Progressbar						pg;
	String							DB_PATH1, DB_NAME1;
	SQLiteDatabase					db;
	String							mp_party_Detail, mp_Group_Detai, op_det, op_det1, mp_Op_Detail, username, mp_Sale_Detail, mp_District_Detail,
												mp_Taxplan_Detail;
	SharedPreferences				pref1;
	SharedPreferences.Editor		edit;


	public class mpMoveFileAfterUpdate extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			tablename	= "";


		mpMoveFileAfterUpdate(String strTableName)
		{
			tablename = strTableName;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				op_det = com.mpReturnDetailsForSale("mpMoveFileToProcessAfterDownload", companylicno, tablename);
			} catch (Exception e)
			{
				op_det = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{




		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}


	public class mpMoveFileAfterUpdateOpt extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			filename	= "";
		String			fxfilename	= "";


		mpMoveFileAfterUpdateOpt(String strfilename, String strfxfilename)
		{
			filename = strfilename;
			fxfilename = strfxfilename;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				op_det1 = com.mpMoveFilesAfterDld("mpMoveFileToProcessAfterDlnd", companylicno, filename, fxfilename);
			} catch (Exception e)
			{
				op_det1 = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{




		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}


	public class mpUpdateGroupFromServer extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			methodname	= "";
		String			tablename	= "";
		int				stindex		= 0;


		mpUpdateGroupFromServer(String strTableName, String strMethodName)
		{
			methodname = strTableName;
			tablename = strMethodName;
		}


		mpUpdateGroupFromServer(String strTableName, String strMethodName, int stindx)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_Group_Detai = com.mpReturnDetailsForSaleOth(methodname, companylicno, tablename, stindex);
			} catch (Exception e)
			{
				mp_Group_Detai = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{

			try
			{
				if (mp_Group_Detai.equals(""))
				{
					if (stindex > 0)
					{
						Toast.makeText(getApplicationContext(), "Group refreshed successfully.", Toast.LENGTH_SHORT).show();
					} else
					{
						Toast.makeText(getApplicationContext(), "Group Already Updated.", Toast.LENGTH_SHORT).show();
					}
				} else
				{
					if (mp_Group_Detai.equals("NO DATA"))
					{
						Toast.makeText(getApplicationContext(), "Group refreshed successfully.", Toast.LENGTH_SHORT).show();
					} else
					{
						if (mp_Group_Detai.equals("SERVER NOT RESPONDING."))
						{
							Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
						} else
						{
							mpUpdateGroup(mp_Group_Detai, stindex);
						}
					}
				}
			} catch (Exception e)
			{
				String error = e.getMessage();
				Toast.makeText(homrgrid.this, "1 " + e.toString(), Toast.LENGTH_LONG).show();
			}

		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}


	public class mpUpdateOperatorFromServer extends AsyncTask<String, Void, Void>
	{
		public String	TAG		= "Qualalix";
		String			opsno	= "";


		public mpUpdateOperatorFromServer(String strSNO)
		{
			opsno = strSNO;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				if ("".equals(opsno))
				{
					mp_Op_Detail = "";
				} else
				{
					SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
					String companylicno = pref.getString("companylicno", "");
					MpWeSCallForSale com = new MpWeSCallForSale();
					mp_Op_Detail = com.mpReturnDetailsForXML("mpReturnTableDetailsSalesOperator", companylicno, "operator", "opuser_" + opsno);
				}
			} catch (Exception e)
			{
				mp_Op_Detail = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{
			try
			{

				if (!"".equals(mp_Op_Detail))
				{
					if (!"SERVER NOT RESPONDING.".equals(mp_Op_Detail))
					{
						mpUpdateOperator(mp_Op_Detail);
					} else
					{
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				} else
				{
					if (mp_Op_Detail.toUpperCase() == "ANY TYPE")
					{
						Toast.makeText(homrgrid.this, "Operator not found for updated.", Toast.LENGTH_LONG).show();
					} else
					{
						Toast.makeText(homrgrid.this, "Operator not found for updated.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e)
			{
				String error = e.getMessage();
				Toast.makeText(homrgrid.this, "1 " + e.toString(), Toast.LENGTH_LONG).show();
			}



		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}


		// Records are separated by ":#:", fields within a record by "::".
		protected void mpUpdateOperator(String mp_Op_Detail1)
		{
			try
			{
				db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
				if (mp_Op_Detail1.matches(".*\\b\\:#:\\b.*"))
				{
					String[] mp_Sale_Dt = mp_Op_Detail1.split(":#:");
					for (int i = 0; i <= mp_Sale_Dt.length - 1 && mp_Op_Detail1.matches(".*\\b\\::\\b.*"); i++)
					{

						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						String sno = mp_Sale_Det[0].replace("SNO_#_", "");
						String username = mp_Sale_Det[1].replace("USER NAME_#_", "");
						String active = mp_Sale_Det[2].replace("STATUS_#_", "");
						if (active.equals(""))
						{
							active = "1";
						}
						String password = mp_Sale_Det[3].replace("PWD_#_", "");
						String pcode = mp_Sale_Det[4].replace("PCODE_#_", "");
						String group = mp_Sale_Det[5].replace("GROUP_#_", "");
						int allowapplogin = 1;
						int refreshstock = 1;
						int refreshproduct = 1;
						int uploadorder = 1;
						int showstock = 1;
						try
						{
							allowapplogin = Integer.parseInt(mp_Sale_Det[6].replace("ALLOWAPPLOGIN_#_", ""));
							
						} catch (Exception e)
						{

						}
						try
						{
							refreshstock = Integer.parseInt(mp_Sale_Det[7].replace("REFRESHSTOCK_#_", ""));
							
						} catch (Exception e)
						{

						}
						try
						{
							refreshproduct = Integer.parseInt(mp_Sale_Det[8].replace("REFRESHPRODUCT_#_", ""));
							
						} catch (Exception e)
						{

						}
						try
						{
							uploadorder = Integer.parseInt(mp_Sale_Det[9].replace("UPLOADORDER_#_", ""));
							
						} catch (Exception e)
						{

						}
						try
						{
							showstock = Integer.parseInt(mp_Sale_Det[10].replace("SHOWSTOCK_#_", ""));
							
						} catch (Exception e)
						{

						}
						String mpstr = "Select * from operator where sno=?";
						Cursor cs = db.rawQuery(mpstr, new String[] { sno });
						if (cs.getCount() > 0)
						{
							Toast.makeText(getApplicationContext(), "Operator already exists.", Toast.LENGTH_SHORT).show();
						} else
						{

							String encryptedPass = mpConvEncryption(password);

							mpstr = "INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (?,?,?,?,"
									+ "?,?," + allowapplogin+","+refreshstock+","+refreshproduct+","+uploadorder+","+showstock+");";
							
							db.execSQL(mpstr, new Object[] { sno, username, encryptedPass, group, pcode, active });
							Toast.makeText(getApplicationContext(), "Operator refreshed successfully.", Toast.LENGTH_SHORT).show();
							
						}

					}
				} else
				{
					if (!mp_Op_Detail1.matches(".*\\b\\::\\b.*"))
					{
						Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
						return;
					}

					String[] mp_Sale_Det = mp_Op_Detail1.split("::");

					String sno = mp_Sale_Det[0].replace("SNO_#_", "");
					String username = mp_Sale_Det[1].replace("USER NAME_#_", "");
					String active = mp_Sale_Det[2].replace("STATUS_#_", "");
					if (active.equals(""))
					{
						active = "1";
					}
					String password = mp_Sale_Det[3].replace("PWD_#_", "");
					String pcode = mp_Sale_Det[4].replace("PCODE_#_", "");
					String group = mp_Sale_Det[5].replace("GROUP_#_", "");
					String mpstr = "Select * from operator where sno=?";
					Cursor cs = db.rawQuery(mpstr, new String[] { sno });
					if (cs.getCount() > 0)
					{

						Toast.makeText(getApplicationContext(), "Operator already exists.", Toast.LENGTH_SHORT).show();
					} else
					{
						String encryptedPass = mpConvEncryption(password);
						mpstr = "INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES ("
								+ "?,?,?,?,?,?,1,1,1,1,1);";
						
						db.execSQL(mpstr, new Object[] { sno, username, encryptedPass, group, pcode, active });
						Toast.makeText(getApplicationContext(), "Operator refreshed successfully.", Toast.LENGTH_SHORT).show();
					}

					mpMoveFileAfterUpdateOpt task = new mpMoveFileAfterUpdateOpt("OPUSER_" + sno, "1");
					task.execute();

				}
				mpClearDemoOperator();
				SharedPreferences.Editor editor = pref1.edit();
				editor.remove("refreshstock");
				editor.remove("refreshproduct");
				editor.remove("uploadorder");
				editor.remove("showstock");
				editor.remove("username");
				editor.remove("lastusername");
				editor.commit();

				Intent intent = new Intent(context, MainActivity.class);
				startActivity(intent);
				homrgrid.this.finish();

			} catch (Exception e)
			{
				String p_details1 = e.toString();
				Toast.makeText(getApplicationContext(), p_details1, (int) Toast.LENGTH_LONG).show();
			}

		}


		private void mpClearDemoOperator()
		{
			db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			String mpstr = "";

			mpstr = "delete from operator where username like 'demo%'";
			db.execSQL(mpstr);

		}

	}


	public class mpUpdateParty extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			methodname	= "";
		String			tablename	= "";
		int				stindex		= 0;


		mpUpdateParty(String strTableName, String strMethodName)
		{
			methodname = strTableName;
			tablename = strMethodName;
		}


		mpUpdateParty(String strTableName, String strMethodName, int stindx)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_party_Detail = com.mpReturnDetailsForSaleOth(methodname, companylicno, tablename, stindex);
			} catch (Exception e)
			{
				mp_party_Detail = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{
			try
			{
				if (mp_party_Detail.equals("NO DATA"))
				{
					if (stindex > 0)
					{
						Toast.makeText(getApplicationContext(), "Party inserted Successfully.", Toast.LENGTH_SHORT).show();
					} else
					{
						Toast.makeText(getApplicationContext(), "Party Already updated.", Toast.LENGTH_SHORT).show();
					}
				} else
				{
					if (mp_party_Detail.equals("SERVER NOT RESPONDING."))
					{
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					} else
					{
						mpUpdateParty(mp_party_Detail, stindex);
					}
				}
			} catch (Exception e)
			{
				String error = e.getMessage();
				Toast.makeText(homrgrid.this, "1 " + e.toString(), Toast.LENGTH_LONG).show();
			}

		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}


	public class mpGetSaleFromServer extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			methodname	= "";
		String			tablename	= "";
		String			filename	= "";
		int				stindex		= 0;
		int				rtfilename	= 0;


		mpGetSaleFromServer()
		{

		}


		mpGetSaleFromServer(String strTableName, String strMethodName)
		{
			methodname = strTableName;
			tablename = strMethodName;
		}


		mpGetSaleFromServer(String strTableName, String strMethodName, int stindx)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
		}


		mpGetSaleFromServer(String strTableName, String strMethodName, int stindx, int rtf)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
			rtfilename = rtf;
		}


		mpGetSaleFromServer(String strTableName, String strMethodName, String strfile, int stindx, int rtf)
		{
			methodname = strTableName;
			tablename = strMethodName;
			filename = strfile;
			stindex = stindx;
			rtfilename = rtf;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_Sale_Detail = com.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename, stindex, rtfilename);
			} catch (Exception e)
			{
				mp_Sale_Detail = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{
			try
			{
				if (mp_Sale_Detail.equals(""))
				{
				} else
				{
					if (mp_Sale_Detail.equals("SERVER NOT RESPONDING."))
					{
						pg.mpDismissDialog();
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					} else
					{
						pg.mpDismissDialog();
						mpUpdateSale(mp_Sale_Detail, stindex);

						// Continue with the sale detail rows for the same start index.
						String methodname = "mpReturnTableDetailsFromAllOth";
						String tablename = "saledetail";
						String filename = "sale";
						int rtf = 0;
						mpGetSaleDetailFromServer task = new mpGetSaleDetailFromServer(methodname, tablename, filename, stindex, rtf);
						task.execute();
					}
				}
			} catch (Exception e)
			{
				pg.mpDismissDialog();
				String error = e.getMessage();

				Toast.makeText(homrgrid.this, "1 " + e.toString(), Toast.LENGTH_LONG).show();
			}

		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}


	public class mpGetTaxplanFromServer extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			methodname	= "";
		String			tablename	= "";
		String			filename	= "";
		int				stindex		= 0;
		int				rtfilename	= 0;


		mpGetTaxplanFromServer()
		{

		}


		mpGetTaxplanFromServer(String strTableName, String strMethodName)
		{
			methodname = strTableName;
			tablename = strMethodName;
		}


		mpGetTaxplanFromServer(String strTableName, String strMethodName, int stindx)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
		}


		mpGetTaxplanFromServer(String strTableName, String strMethodName, int stindx, int rtf)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
			rtfilename = rtf;
		}


		mpGetTaxplanFromServer(String strTableName, String strMethodName, String strfile, int stindx, int rtf)
		{
			methodname = strTableName;
			tablename = strMethodName;
			filename = strfile;
			stindex = stindx;
			rtfilename = rtf;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_Taxplan_Detail = com.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename, stindex, rtfilename);
			} catch (Exception e)
			{
				mp_Taxplan_Detail = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{
			try
			{
				if (mp_Taxplan_Detail.equals(""))
				{
				} else
				{
					if (mp_Taxplan_Detail.equals("SERVER NOT RESPONDING."))
					{
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					} else
					{
						mpUpdateTaxPlan(mp_Taxplan_Detail, stindex);
					}
				}
			} catch (Exception e)
			{
				String error = e.getMessage();
				Toast.makeText(homrgrid.this, "1 " + e.toString(), Toast.LENGTH_LONG).show();
			}

		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}

}
