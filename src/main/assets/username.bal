# name,type,parent,left,top,width,height,text (positions and sizes in dip; no parent: the activity or panel loaded into)
lblplayername,Label,,10,140,300,30,Player name
txtplayername,EditText,,10,170,300,50,
