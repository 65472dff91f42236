# name,type,parent,left,top,width,height,text (positions and sizes in dip; no parent: the activity or panel loaded into)
chkshowhints,CheckBox,,10,10,300,50,Show hints
chklogin,CheckBox,,10,70,300,50,Google Play sign-in
